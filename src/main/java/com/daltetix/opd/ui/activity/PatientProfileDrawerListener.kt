/*
 * Drawer item handler for the patient profile that starts PatientProfileScreenViewActivity from
 * HomeActivity and closes the drawer on the start edge, so returning to home shows it closed.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenViewActivity

internal class PatientProfileDrawerListener(private val homeActivity: HomeActivity, private val drawerLayout: DrawerLayout) : View.OnClickListener {

    override fun onClick(view: View) {
        homeActivity.startActivity(Intent(homeActivity, PatientProfileScreenViewActivity::class.java))
        drawerLayout.closeDrawer(GravityCompat.START)
    }
}
