/*
 * Hosts ChangePasswordFragment under a toolbar titled for changing the password, with a back
 * arrow. The fragment reports completion through onInteraction, and both that and the toolbar's
 * home button finish the activity without setting a result.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.favourite.ChangePasswordFragment

class ChangePasswordActivity : BaseActivity(), ChangePasswordFragment.OnFragmentInteractionListener {
    lateinit var mTopToolbar: Toolbar


    /**
     * Title, colour and icon are set on the toolbar before it is passed to setSupportActionBar().
     */
    private fun setupToolbar() {
        mTopToolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setTitle(getString(R.string.change_password))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        // Checked after setSupportActionBar, so the action bar here is the toolbar just installed,
        // and it shows the back arrow.
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

    }

    override fun onInteraction() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setupToolbar()
        // The fragment is added only on first creation; on recreation the restored fragment is
        // kept rather than being replaced by an empty one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ChangePasswordFragment.newInstance())
                .commit()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // Closes the screen, then still returns super's result for the item.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
