/*
 * Finishes the given OtpVerifyScreen when the view it is attached to is clicked, closing that
 * screen.
 */
package com.daltetix.opd.ui.activity

import android.view.View

internal class OtpCloseClickListener(private val screen: OtpVerifyScreen) : View.OnClickListener {

    override fun onClick(v: View?) {
        screen.finish()
    }
}
