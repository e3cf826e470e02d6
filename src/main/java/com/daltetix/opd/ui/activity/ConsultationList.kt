/*
 * Shows the consultation list by placing ConsultationListFragment in its container under a toolbar
 * titled for consultations with a back arrow. The home button returns RESULT_CANCELED and closes
 * the screen.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.consultation.ConsultationListFragment

class ConsultationList : BaseActivity() {
    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.consultation_list_activity)
        mTopToolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setTitle(getString(R.string.consultations))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        // The toolbar is styled before it is passed to setSupportActionBar().
        setSupportActionBar(mTopToolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // The fragment is added only on first creation, so a recreated activity keeps the fragment
        // already restored into the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ConsultationListFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // The result is set before finish so the caller receives a cancelled outcome.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
