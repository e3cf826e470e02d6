package com.daltetix.opd.ui.activity

import android.view.View

/**
 * The retry button loads the e-prescription page again.
 */
internal class EPrescriptionClickListener(private val activity: EPrescriptionWebViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setupWebView()
    }
}
