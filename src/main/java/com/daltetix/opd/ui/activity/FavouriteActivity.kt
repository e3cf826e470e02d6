/*
 * Shows FavouriteDoctorListFragment under a toolbar titled with the favourite doctors string. The
 * toolbar up arrow sets RESULT_CANCELED and finishes. Other menu items go to the base class.
 */
package com.daltetix.opd.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.favourite.FavouriteDoctorListFragment

class FavouriteActivity : BaseActivity() {
    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favourite_activity)
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.favourite_doctors)
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .apply {
                        replace(R.id.container, FavouriteDoctorListFragment.newInstance())
                        commit()
                    }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation ends the screen with RESULT_CANCELED and still passes the item on to the
        // base class.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
