/*
 * Shows one information-centre item. It reads four optional text extras from the launching intent
 * and hosts an InformationCenterDetailFragment built from them, under a toolbar whose up arrow
 * closes the screen.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.main.InformationCenterDetailFragment

class InformationCenterDetailActivity : BaseActivity() {

    /**
     * Each of these stays empty when its extra is missing.
     */
    private var title: String = ""
    private var description: String = ""
    private var mediaType: String = ""
    private var mediaUrl: String = ""
    lateinit var mTopToolbar: Toolbar

    private fun initToolbar() {
        mTopToolbar = findViewById<Toolbar>(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.menu_information_detail)
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        // setSupportActionBar runs first so that the up-button call below applies to this toolbar.
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.information_center_detail_activity)
        initToolbar()
        if (intent.hasExtra("title"))
            // hasExtra only checks the key, so an extra present with a null value makes the !!
            // throw.
            title = intent.getStringExtra("title")!!

        if (intent.hasExtra("description"))
            description = intent.getStringExtra("description")!!

        if (intent.hasExtra("media_type"))
            mediaType = intent.getStringExtra("media_type")!!

        if (intent.hasExtra("media_url"))
            mediaUrl = intent.getStringExtra("media_url")!!




        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, which a replace would discard.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, InformationCenterDetailFragment.newInstance(title,description,mediaType,mediaUrl) )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish is called for the up arrow, yet the result of super is still returned.
        if (item.getItemId() == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
