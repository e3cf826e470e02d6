/*
 * Hosts PatientProfileEditScreen and decides where the user goes on leaving it. onCreate reads the
 * STATUS and REDIRECT_DASHBOARD extras, sends a profile status request to
 * ProfileEditStatusObserver, and adds the fragment only on first creation. Up and back both branch
 * on status. A Draft profile restarts HomeActivity in a fresh task. Other paths finish with
 * RESULT_CANCELED and an ACTIVITY_FINISHED extra so the caller can tell the screen closed.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

class PatientProfileScreenEditActivity : BaseActivity(), PatientProfileEditScreen.OnFragmentInteractionListener {



    private lateinit var viewModel: ToolsViewModel
    lateinit var topToolbar : Toolbar
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Compared with "Draft" and "Approved"; Kotlin's nullable equals returns false for null, so a
     * missing extra matches neither.
     */
    internal var status: String? = null
    private var redirectToDashboard : Boolean? = null
    private var screenTitle: String? = null
    /**
     * Relies on profileStatusObserver, a property initialised at construction, so it is ready by
     * the time onCreate calls this.
     */
    private fun fetchProfileStatus () {

        oyeHelpService.getDoctorProfileStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(profileStatusObserver)
    }
    private val profileStatusObserver: Observer<BaseResponse<ProfileStatusRes>> = ProfileEditStatusObserver(  this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_profile_screen_edit_activity)
        topToolbar = findViewById(R.id.toolbar2)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ToolsViewModel::class.java)
        topToolbar.setTitleTextColor(resources.getColor(R.color.black))
        topToolbar.title = getString(R.string.edit_profile)
        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        status = intent?.getStringExtra("STATUS")
        redirectToDashboard  = intent?.getBooleanExtra("REDIRECT_DASHBOARD",false)
        fetchProfileStatus()

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if(savedInstanceState == null){
            supportFragmentManager.beginTransaction().replace(R.id.container,
                PatientProfileEditScreen.newInstance(status)).commit()
        }
        screenTitle = getString(R.string.patient_profile_edit)
        this.screenTitle?.let{ DialogUtils.trackScreen(this, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Any status other than Draft or Approved only gets the default super handling here.
            if (status.equals("Draft")){

                val intent = Intent(this, HomeActivity::class.java)
                // The incoming role type is forwarded so HomeActivity opens with the same role.
                intent.putExtra("roleType", getIntent().getIntExtra(Constants.Keys.getRoleTypeKey(),Constants.Keys.getZeroType()))
                // NEW_TASK with CLEAR_TASK empties the current task, which removes this activity
                // without a call to finish.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(intent)
            }else if (status.equals("Approved")){
                // REDIRECT_DASHBOARD defaults to false when absent, so an approved profile
                // normally returns to the caller.
                if (redirectToDashboard!!) {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("roleType", getIntent().getIntExtra(Constants.Keys.getRoleTypeKey(),Constants.Keys.getZeroType()))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    val returnIntent = Intent()
                    returnIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
                    setResult(Activity.RESULT_CANCELED, returnIntent);

                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Unlike up, every status except Draft finishes back to the caller, including Approved with
     * REDIRECT_DASHBOARD set and a missing status.
     */
    override fun onBackRequested() {
        if (status.equals("Draft")){

            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("roleType", getIntent().getIntExtra(Constants.Keys.getRoleTypeKey(),Constants.Keys.getZeroType()))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            startActivity(intent)
        }else {
            val returnIntent = Intent()
            returnIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
            setResult(Activity.RESULT_CANCELED, returnIntent);

            finish()
        }
    }
}
