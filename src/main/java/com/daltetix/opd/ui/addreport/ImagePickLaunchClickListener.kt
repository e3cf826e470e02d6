/*
 * Launches ImagePicker's camera-only capture on click, and the fragment receives its result.
 */
package com.daltetix.opd.ui.addreport

import android.view.View
import com.esafirm.imagepicker.features.ImagePicker

internal class ImagePickLaunchClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        ImagePicker.cameraOnly().start(fragment)
    }
}
