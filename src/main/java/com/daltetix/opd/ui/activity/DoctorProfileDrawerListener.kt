/*
 * Drawer item handler that starts DoctorPersonalProfileViewActivity from HomeActivity, then closes
 * the start-side drawer so it is shut when the user comes back.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

internal class DoctorProfileDrawerListener(private val homeActivity: HomeActivity, private val drawerLayout: DrawerLayout) : View.OnClickListener {

    override fun onClick(view: View) {
        homeActivity.startActivity(Intent(homeActivity, DoctorPersonalProfileViewActivity::class.java))
        drawerLayout.closeDrawer(GravityCompat.START)
    }
}
