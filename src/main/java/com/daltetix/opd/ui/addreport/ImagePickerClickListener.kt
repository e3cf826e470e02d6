/*
 * Opens a camera-only image picker hosted by the fragment on each click.
 */
package com.daltetix.opd.ui.addreport

import android.view.View
import com.esafirm.imagepicker.features.ImagePicker

internal class ImagePickerClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ImagePicker.cameraOnly().start(fragment)
    }
}
