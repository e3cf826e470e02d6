package com.daltetix.opd.ui.addreport

import android.view.View
import com.esafirm.imagepicker.features.k

internal class ImagePickerClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Hands the fragment itself to the image picker library.
        k.a().a(fragment)
    }
}
