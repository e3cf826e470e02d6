/*
 * Hosts AddPrescriptionFragment under a toolbar with a back arrow and hands it the TO_USER_ID
 * extra of the launching intent. The fragment's interaction callback and the toolbar's home button
 * close the screen the same way. Both set RESULT_CANCELED plus an ACTIVITY_FINISHED extra of
 * FINISHED, so the caller gets that pair whichever path finished it.
 */
package com.daltetix.opd.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.addreport.AddPrescriptionFragment

class AddNewPrescriptionActivity : BaseActivity(), AddPrescriptionFragment.FragmentInteractionListener {
    private var toUserId: Int? = null

    /**
     * Called by the hosted fragment when it is done. The result code is still RESULT_CANCELED, so
     * only the extra separates this close from a system back press, which returns no data.
     */
    override fun onFragmentInteraction() {
        val resultIntent = Intent()
        resultIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.add_new_prescription_activity)

        mTopToolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.new_document)
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val intent = this.intent
        // A missing extra yields 0, so the fragment gets 0 rather than null.
        toUserId = intent?.getIntExtra("TO_USER_ID", 0)

        // After recreation the fragment manager restores the existing fragment, and a new replace
        // would throw away its restored state.
        if (savedInstanceState == null) {
            val fragment =
                AddPrescriptionFragment.newInstance(toUserId)
            val fragmentManager = supportFragmentManager
            val fragmentTransaction =
                fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Home finishes with the same result as onFragmentInteraction, but the item is still passed to
     * super and its answer is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val resultIntent = Intent()
                resultIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
