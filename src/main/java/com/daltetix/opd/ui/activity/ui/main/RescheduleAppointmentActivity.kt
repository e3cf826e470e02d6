/*
 * Hosts the reschedule-appointment screen. It sets the layout, makes the toolbar the action bar
 * with a back arrow, and puts a RescheduleAppointmentFragment into the container; pressing that
 * arrow closes the activity.
 */
package com.daltetix.opd.ui.activity.ui.main

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.ui.reschedule.RescheduleAppointmentFragment

class RescheduleAppointmentActivity : BaseActivity() {
    lateinit var mTopToolbar: Toolbar
    private fun initToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setTitle("Reschedule Appointment")
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reschedule_appointment_activity)
        // initToolbar looks up the toolbar by id, so it must run after setContentView.
        initToolbar()
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RescheduleAppointmentFragment.create())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
