/*
 * Hosts RefundStatusFragment for the id passed in the CONSULTATION_ID extra, under a toolbar with
 * an up arrow. Both ways out return RESULT_CANCELED. The fragment's action also adds an
 * ACTIVITY_FINISHED extra, while the up arrow returns no data. The caller can tell the two apart
 * only by that extra.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.ui.refund.RefundStatusFragment

class RefundStatusActivity : BaseActivity(), RefundStatusFragment.FragmentInteractionListener {
    lateinit var mTopToolbar: Toolbar

    private var consultationId: String? = null

    private fun setupToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.apply {
            setTitleTextColor(this@RefundStatusActivity.resources.getColor(R.color.black))
            title = getString(R.string.consultation_detail)
            setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        }

        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun onFragmentAction() {
        val returnIntent = Intent()
        returnIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
        this.setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.refund_status_activity)
        setupToolbar()

        // This is null when the extra is missing, and the fragment receives it as it is.
        this.consultationId = intent?.getStringExtra("CONSULTATION_ID")


        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would swap in a fresh instance and drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, RefundStatusFragment.newInstance(consultationId))
                commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // The super call still runs after finish, so the base class sees every menu item.
        return super.onOptionsItemSelected(item)
    }


}
