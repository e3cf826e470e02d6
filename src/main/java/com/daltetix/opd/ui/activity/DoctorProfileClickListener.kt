/*
 * Click handler that opens DoctorPersonalProfileViewActivity from HomeActivity, keeping home in
 * the back stack.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View

internal class DoctorProfileClickListener(private val homeActivity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val i = Intent(homeActivity, DoctorPersonalProfileViewActivity::class.java)
        homeActivity.startActivity(i)
    }
}
