/*
 * Builds the toolbar with a back arrow and puts a new AddNewReportFragment in the container only
 * on first creation. Leaving by the home button sets RESULT_CANCELED with no data intent, unlike
 * the prescription screen, which adds an ACTIVITY_FINISHED extra.
 */
package com.daltetix.opd.ui

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.addreport.AddNewReportFragment

/**
 * Hosts AddNewReportFragment. A tap on its patient name field asks for the member choice, which
 * opens FamilyMemberSearchFragment; the pick comes back through the shared OyeHelpViewModel.
 */
class AddNewReportActivity : BaseActivity(),
    AddNewReportFragment.OnFragmentInteractionListener {
    /**
     * The member search is shown as a dialog on the activity's fragment manager, apart from the
     * report fragment in the container.
     */
    override fun onFragmentInteraction() {
        FamilyMemberSearchFragment.newInstance("", "").show(supportFragmentManager, "")
    }

    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.add_new_report_activity)

        mTopToolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.Add_Report)
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // On recreation the restored fragment is kept instead of being replaced by a new one.
        if (savedInstanceState == null) {
            val fragment = AddNewReportFragment.newInstance()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Home finishes the screen, yet the call still falls through to super, whose return value is
     * passed back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
