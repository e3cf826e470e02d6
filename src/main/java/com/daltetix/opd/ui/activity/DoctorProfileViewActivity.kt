package com.daltetix.opd.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileFragment

/**
 * Shows a doctor's profile to a patient under a toolbar with a back arrow. The doctor comes from
 * the "doc_id" extra.
 */
class DoctorProfileViewActivity : BaseActivity() {
    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doctor_profile_view_activity)
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.profile)
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The profile is added only on first creation. After rotation the fragment manager
        // restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.container, DoctorProfileFragment.newInstance(intent.getStringExtra("doc_id") ?: ""))
                    commit()
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
