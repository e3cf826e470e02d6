/*
 * Hosts ReportsFragment in R.id.container under a custom toolbar. It reads the PATIENT_NAME,
 * PATIENT_ID and STATUS extras and passes them to the fragment factory. The toolbar's up arrow
 * finishes the activity with RESULT_CANCELED.
 */
package com.daltetix.opd.ui

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R

class ReportsActivity : BaseActivity() {
    private var patientName: String? = null
    private var patientId: Int ? = null
    private var status: String? =null
    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.report_activity)
        mTopToolbar = findViewById(R.id.toolbar2)
        // Resources.getColor without a theme argument resolves the plain color resource.
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.report)
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // The title and icon are set before setSupportActionBar. supportActionBar only exists
        // after this call, which is why the null-safe calls follow it.
        setSupportActionBar(mTopToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        patientName = intent?.getStringExtra("PATIENT_NAME")
        // getIntExtra returns 0 when the extra is missing, so patientId is null only if the intent
        // itself is null.
        patientId = intent?.getIntExtra("PATIENT_ID", 0)
        status = intent?.getStringExtra("STATUS")

        // On recreation the fragment manager restores the existing fragment, so the replace runs
        // only on first creation. Running it again would discard the restored fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.container, ReportsFragment.FACTORY.newInstance(patientName,patientId, status))
                commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->{
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        // Returns the superclass result even after handling home.
        return super.onOptionsItemSelected(item)
    }

}
