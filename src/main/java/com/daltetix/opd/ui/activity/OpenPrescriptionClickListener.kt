/*
 * Opens AddNewPrescriptionActivity from the finish-conference screen, passing that activity's
 * toUserId as "TO_USER_ID", then closes the finish-conference screen so Back does not return to
 * it.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.AddNewPrescriptionActivity

internal class OpenPrescriptionClickListener(private val activity: FinishConferenceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, AddNewPrescriptionActivity::class.java)
        intent.putExtra("TO_USER_ID", activity.toUserId)
        activity.startActivity(intent)
        activity.finish()
    }
}
