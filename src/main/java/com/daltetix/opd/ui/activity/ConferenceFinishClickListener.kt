/*
 * Click handler that opens ConsultationList and finishes the given FinishConferenceActivity, so it
 * leaves the back stack.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View

internal class ConferenceFinishClickListener(private val activity: FinishConferenceActivity) :View.OnClickListener{

    override fun onClick(v: View?) {
        val intent = Intent(activity, ConsultationList::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
