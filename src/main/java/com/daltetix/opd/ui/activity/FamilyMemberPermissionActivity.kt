/*
 * Shows FamilyPermissionFragment for one patient, in view-only or editable mode, under a toolbar.
 * The patient id, name and mode come from the starting intent. The mode picks the toolbar title
 * and is passed to the fragment with the other two values. The up arrow sets RESULT_CANCELED and
 * finishes.
 */
package com.daltetix.opd.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.FamilyPermissionFragment

class FamilyMemberPermissionActivity : BaseActivity(), FamilyPermissionFragment.OnFragmentInteractionListener {
    private var patientId: Int? = null
    private var patientName: String? = null
    private var isViewOnly: Boolean? = false

    lateinit var mTopToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_family_member_activity)
        mTopToolbar = findViewById<Toolbar>(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // Missing extras become 0 for the id and false for the view flag, but stay null for the
        // name.
        patientId = intent?.getIntExtra("PATIENT_ID", 0)
        patientName = intent?.getStringExtra("PATIENT_NAME")
        isViewOnly = intent?.getBooleanExtra("IS_VIEW", false)
        // True shows the view permissions title and false shows the permission setting title.
        if (isViewOnly ?: throw NullPointerException()) {
            mTopToolbar.title = getString(R.string.view_permissions)
        } else {
            mTopToolbar.title = getString(R.string.permission_setting)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setSupportActionBar(mTopToolbar)
        // Only on a fresh start is the fragment created, since the fragment manager restores it
        // after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .apply {
                        // Without a PATIENT_NAME extra, patientName is null and this throws
                        // NullPointerException on a fresh start, so callers must always send the
                        // name.
                        replace(R.id.container, FamilyPermissionFragment
                                .newInstance(patientId
                                        ?: throw NullPointerException(),
                                        patientName ?: throw NullPointerException(),
                                        isViewOnly ?: throw NullPointerException()))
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
