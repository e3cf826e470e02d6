/*
 * Click handler that opens the e-prescription web view for the conference's consultation ID, then
 * finishes the conference activity.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View

class OpenPrescriptionListener(private val activity: FinishConferenceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(this.activity, EPrescriptionWebViewActivity::class.java).apply {
            putExtra("CONSULTATION_ID", activity.consultationId)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
