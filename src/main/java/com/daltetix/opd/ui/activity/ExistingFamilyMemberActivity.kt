/*
 * Hosts ExistingFamilyMemberFragment under a toolbar titled with the existing family member
 * string, and closes when the fragment reports an interaction or the user taps the toolbar up
 * arrow. The up arrow sets RESULT_CANCELED before finishing.
 */
package com.daltetix.opd.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.ExistingFamilyMemberFragment

class ExistingFamilyMemberActivity : BaseActivity(), ExistingFamilyMemberFragment.OnFragmentInteractionListener {
    /**
     * Called by the fragment when its work is done; it finishes without setting a result here.
     */
    override fun onInteraction() {
        finish()
    }

    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_family_member_activity)
        mTopToolbar = findViewById<Toolbar>(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        mTopToolbar.title = getString(R.string.existing_family_member)
        setSupportActionBar(mTopToolbar)
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.container, ExistingFamilyMemberFragment.newInstance())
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
