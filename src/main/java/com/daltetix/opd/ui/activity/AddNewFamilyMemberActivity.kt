/*
 * Hosts the add or edit family member form. onCreate copies the member's fields from the launching
 * intent, picks the edit or new title from the patient id, and passes every field to
 * AddFamilyMemberFragment on first creation. The fields must be read before the fragment is built,
 * because they are only passed through newInstance. The fragment reports that it is done through
 * onInteraction, which closes the screen. The toolbar's home button also closes it, after
 * returning RESULT_CANCELED.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.AddFamilyMemberFragment

class AddNewFamilyMemberActivity : BaseActivity(), AddFamilyMemberFragment.OnFragmentInteractionListener {
    /**
     * Called by the fragment when its work is done; closes the screen without setting a result
     * here.
     */
    override fun onInteraction() {
        finish()
    }

    lateinit var mTopToolbar: Toolbar
    /**
     * Filled from intent extras in onCreate; a missing string extra leaves its field null.
     */
    private var patientId: Int? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var dob: String? = null
    private var gender: String? = null
    private var mobile: String? = null
    private var email: String? = null
    private var relation: String? = null
    private var status: String? = null
    private var relationId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_family_member_activity)
        mTopToolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        if(intent!=null){
            // A missing PATIENT_ID reads as 0, which later selects the "new" title; a missing
            // relation_id reads as -1.
            patientId = intent?.getIntExtra("PATIENT_ID", 0)
            firstName = intent?.getStringExtra("first_name")
            lastName = intent?.getStringExtra("last_name")
            dob = intent?.getStringExtra("dob")
            gender = intent?.getStringExtra("gender")
            mobile = intent?.getStringExtra("mobile")
            email = intent?.getStringExtra("email")
            relation = intent?.getStringExtra("relation")
            status = intent?.getStringExtra("status")
            relationId = intent?.getIntExtra("relation_id", -1)
        }



        // Any positive id means editing. For example, PATIENT_ID 12 gives the edit title, while 0
        // or an absent extra gives the new title.
        if (patientId!! > 0) {
            mTopToolbar.setTitle(getString(R.string.edit_family_member))
        } else {
            mTopToolbar.setTitle(getString(R.string.new_family_member))
        }
        setSupportActionBar(mTopToolbar)
        // The fragment is added only on first creation; after recreation the restored fragment,
        // with its entered state, is kept instead of being replaced by a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, AddFamilyMemberFragment.newInstance(patientId!!, firstName, lastName, dob, gender, relation, relationId, mobile, email,status))
                .commit()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // Up navigation tells the caller nothing was saved; the item still falls through
                // to super afterwards.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
