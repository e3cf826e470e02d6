/*
 * Opens the contact-us screen on top of the home screen when clicked. The intent carries no
 * extras.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.ui.ContactUsActivity

internal class SupportEmailClickListener(val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contactUsActivity = Intent(activity, ContactUsActivity::class.java)
        activity.startActivity(contactUsActivity)
    }

}
