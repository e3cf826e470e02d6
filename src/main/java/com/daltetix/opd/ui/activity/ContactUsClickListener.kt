/*
 * Click handler for HomeActivity that opens ContactUsActivity on top of it, leaving the home
 * screen in the back stack.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import com.daltetix.opd.ui.activity.ui.ContactUsActivity

internal class ContactUsClickListener(private val homeActivity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val i = Intent(homeActivity, ContactUsActivity::class.java)
        homeActivity.startActivity(i)
    }
}
