/*
 * Opens the terms and conditions screen with ACCEPT_VISIBILITY set to true. The result comes back
 * to the login activity under request code 1200.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.ui.TermsAndConditionsActivity

// Terms click listener.
internal class TermsClickListener(private val activity: LoginWithEmailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, TermsAndConditionsActivity::class.java)
        intent.putExtra("ACCEPT_VISIBILITY", true)
        activity.startActivityForResult(intent, 1200)
    }
}
