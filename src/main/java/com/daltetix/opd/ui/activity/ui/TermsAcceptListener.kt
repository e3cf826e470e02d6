/*
 * On click, returns RESULT_OK with TERMS_ACCEPTED set to true to the calling screen, then closes
 * the activity.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.Intent
import android.view.View

class TermsAcceptListener constructor(private val activity: TermsAndConditionsActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val i = Intent()
        i.putExtra("TERMS_ACCEPTED", true)
        activity.setResult(Activity.RESULT_OK, i)
        activity.finish()
    }
}
