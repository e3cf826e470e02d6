/*
 * Hosts InformationCenterFragment in a container below a toolbar that has a back arrow. Tapping
 * that arrow closes the activity.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.favourite.InformationCenterFragment

class InformationCenterActivity: BaseActivity() {
    lateinit var toolbar: Toolbar

    private fun setupToolbar(){
        toolbar = findViewById(R.id.toolbar2)

        // getColor(int) is the deprecated overload and ignores the theme.
        toolbar.setTitleTextColor(resources.getColor(R.color.black))
        toolbar.title = (getString(R.string.menu_information_center))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_center)

        setupToolbar()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, InformationCenterFragment.newInstance(
                    "",
                    ""
                ))
                commit()
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but the event still goes to super, and super's result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
