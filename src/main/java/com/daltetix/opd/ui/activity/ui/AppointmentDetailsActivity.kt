/*
 * Shows one appointment's details by hosting AppointmentDetailFragment in the container, built
 * from an appointment id taken from the launching intent. The id comes from the "appointmentid"
 * extra when that extra is present, and from "APPOINTMENT_ID" otherwise. The fragment calls back
 * through ActionListener to close the screen, and any result delivered back to this activity also
 * closes it.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.main.overview.AppointmentDetailFragment

class AppointmentDetailsActivity : BaseActivity(), AppointmentDetailFragment.ActionListener {
    lateinit var mTopToolbar: Toolbar
    /**
     * Starts empty and is set in onCreate before the fragment is created from it.
     */
    private var appointmentId = ""

    private fun setupToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = "Appointment Details"
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onAction() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes whatever the request or result code is.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appointment_details_activity)
        setupToolbar()
        if (intent.hasExtra("appointmentid")) {
            Log.d("\uD83E\uDD80fcm notification", "hasExtra")
            appointmentId = intent.extras!!["appointmentid"].toString()
        } else {
            appointmentId = intent?.getStringExtra("APPOINTMENT_ID").toString()
        }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it again would throw away the restored fragment and its
        // state.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, AppointmentDetailFragment.newInstance(appointmentId))
            transaction.commit()
        }
    }
}
