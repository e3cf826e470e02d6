package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.ui.ContactUsActivity

/**
 * Opens ContactUsActivity on every click. The clicked view is not used.
 */
internal class ContactUsClickListener2(val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contactUsActivity = Intent(activity, ContactUsActivity::class.java)
        activity.startActivity(contactUsActivity)
    }

}
