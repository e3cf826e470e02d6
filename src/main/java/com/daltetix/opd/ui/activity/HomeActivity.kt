/*
 * Hosts the signed-in home screen with a navigation drawer, choosing a doctor or patient graph,
 * menu and drawer header from the stored role type. onCreate wires the toolbar, drawer and nav
 * controller, then loads account data and, for doctors, availability through helpService. Each
 * request runs on the IO scheduler and reaches an observer class on the main thread. Logout and
 * availability changes are exposed through companion functions that take the activity. The switch,
 * profile image and display-name views are internal, so classes in the same module can reach them.
 */
package com.daltetix.opd.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.findNavController
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Availability
import com.daltetix.opd.api.model.FCMRegisterReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.SignOutReq
import com.daltetix.opd.service.NotificationService
import com.daltetix.opd.ui.activity.ui.DashboardFragment
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.ui.recycler.IdNameSelectionListener
import com.daltetix.opd.ui.recycler.Selectable
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.razorpay.Checkout
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

class HomeActivity : BaseActivity(), DashboardFragment.DashboardHost, Selectable<IdName>, IdNameSelectionListener {
    private var idName: IdName? = null
    /**
     * Must be assigned before onCreate reaches the ToolsViewModel lookup, or the lateinit read
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var appBarConfiguration: AppBarConfiguration
    internal lateinit var toolsViewModel: ToolsViewModel
    internal lateinit var switchAvailability: SwitchMaterial
    internal lateinit var profileImage: ImageView
    private lateinit var profileCardView: CardView
    internal lateinit var tvDisplayName: TextView
    /**
     * Rebuilt each time the logout dialog opens, from the platform string and the device's
     * ANDROID_ID.
     */
    internal var signOutReq: SignOutReq? = null

    /**
     * The same account observer receives both the doctor-account and the plain-user responses,
     * depending on the role in loadUserData.
     */
    private val doctorAccountObserver = AccountResponseObserver(this)
    private val profileImageObserver = ProfileImageObserver(this)
    /**
     * Changes only in onNewIntent when the show_dashboard extra is present, and is read through
     * isShowDashboard.
     */
    private var showDashboard = false

    /**
     * Builds the drawer's version label by prefixing the package's versionName. For example,
     * versionName 1.4.0 gives "Version 1.4.0".
     */
    private val versionName: String
        get() {
            lateinit var versionStr: String
            try {
                val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
                versionStr = "Version ".plus(packageInfo.versionName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionStr
        }

    /**
     * Reads the role from the launch intent's extras, not from preferences as onCreate does, with
     * 0 when the extra is missing. The defaultType role fetches the doctor account and profile
     * image; any other role fetches the user.
     */
    private fun loadUserData() {
        val roleType = intent.getIntExtra("roleType", 0)
        if (roleType == Constants.Keys.defaultType) {
            helpService.getDoctorAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(doctorAccountObserver)
            helpService.getProfileImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(profileImageObserver)
        } else {
            helpService.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(doctorAccountObserver)
        }
    }

    /**
     * Shows a non-cancellable logout dialog, clears stored Razorpay checkout data, and records a
     * sign-out request. It then deregisters the device and watches signOutState for the outcome.
     */
    private fun showLogoutDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_log_out, null)
        val alertDialogBuilder = AlertDialog.Builder(this@HomeActivity).apply {
            setTitle("")
            setView(dialogView)
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog.show()
        alertDialog.setCanceledOnTouchOutside(false)
        Checkout.clearUserData(this)
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        signOutReq = SignOutReq(getString(R.string.platform), deviceId)
        // onErrorComplete turns a failed deregistration into a normal completion instead of an
        // error.
        helpService.deRegisterDevice(FCMRegisterReq(deviceIdentifier = deviceId)).subscribeOn(Schedulers.io()).onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe(SignOutRunnable(this@HomeActivity), IgnoreErrorConsumer)
        // Each call adds another lifecycle-bound observer to signOutState. The open dialog is
        // passed to it wrapped in a Ref.ObjectRef.
        toolsViewModel.signOutState.observe(this, LogoutStatusObserver(this@HomeActivity, Ref.ObjectRef<AlertDialog>().apply { element = alertDialog }))
    }

    private fun loadDoctorAvailability() {
        helpService.getDoctorAvailability().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AvailabilityObserver(this))
    }

    /**
     * For an incoming call, first sends ACTION_STOP_PLAYBACK to NotificationService, then opens
     * the conference screen. The appointment_id is passed as both CONFERENCE_ID and
     * appointment_id, with to defaulting to -1 and from to 0.
     */
    private fun startIncomingCall() {
        if (intent.getStringExtra("CALL_TYPE") == "INCOMING") {
            val service = Intent(this, NotificationService::class.java)
            service.action = "ACTION_STOP_PLAYBACK"
            // From Android O onward, a service start from this path goes through
            // startForegroundService. Older versions use a plain startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, service)
            } else {
                startService(service)
            }
        }
        val intent = Intent(this, VideoConferenceScreen::class.java)
        intent.putExtra("CONFERENCE_ID", this.intent.getStringExtra("appointment_id"))
        intent.putExtra("ACTION_FROM_MY_APPOINTMENTS", false)
        intent.putExtra("appointment_id", this.intent.getStringExtra("appointment_id"))
        intent.putExtra("to", this.intent.getIntExtra("to", -1))
        intent.putExtra("from", this.intent.getIntExtra("from", 0))
        intent.putExtra("CALL_TYPE", "INCOMING")
        startActivity(intent)
    }

    /**
     * Reloads the drawer name from preferences on every call. super.onSupportNavigateUp() runs only when the
     * navigation helper returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        tvDisplayName.text = PreferenceManager.getDefaultSharedPreferences(this).getString("name", "")
        val navController = findNavController(R.id.nav_host_fragment)
        DialogUtils.hideKeyboard(this)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Both values come from default shared preferences, and a missing role reads as 0.
        val roleType = PreferenceManager.getDefaultSharedPreferences(this).getInt(Constants.Keys.roleTypeKey, 0)
        val token = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.Keys.tokenKey, "")

        if (roleType == Constants.Keys.zeroType && !token.isNullOrEmpty()) {
        }

        // The conference screen is started before the rest of setup, and this activity still
        // completes its own onCreate underneath it.
        if (intent.hasExtra("CALL_TYPE")) {
            if (intent.getStringExtra("CALL_TYPE") == "INCOMING") {
                startIncomingCall()
            }
        }
        toolsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ToolsViewModel::class.java)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val fab = findViewById<FloatingActionButton>(R.id.fab)
        val supportEmailText = findViewById<TextView>(R.id.supportEmailTextView)
        val versionText = findViewById<TextView>(R.id.versionTextView)
        fab.setOnClickListener(PlaceholderActionListener)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        val inflater = navController.navInflater
        // The graph is chosen by comparing against defaultType, while the drawer branch below
        // compares against zeroType. Changing either constant therefore affects the two choices
        // separately.
        val graph = inflater.inflate(if (roleType == Constants.Keys.defaultType) R.navigation.mobile_navigation else R.navigation.mobile_navigation_patient)
        navController.graph = graph
        // All header views are looked up in header index 0 of the navigation view.
        switchAvailability = navView.getHeaderView(0).findViewById(R.id.switch1)
        profileImage = navView.getHeaderView(0).findViewById(R.id.imageView)
        profileCardView = navView.getHeaderView(0).findViewById(R.id.card_view)
        if (roleType == Constants.Keys.zeroType) {
            navView.inflateMenu(R.menu.activity_home_drawer_patient)
            // Destinations in this set are treated as top-level, so the toolbar shows the drawer
            // toggle instead of an Up arrow on them.
            appBarConfiguration = AppBarConfiguration(setOf(
                R.id.nav_home_patient,
                R.id.nav_consultation_history,
                R.id.nav_favourite_doctors,
                R.id.nav_faqs,
                R.id.nav_share,
                R.id.nav_privacy_policy,
                R.id.nav_reset_password,
                R.id.nav_logout
            ), drawerLayout)
            // The patient drawer hides the profile image and availability switch, and the whole
            // card opens the patient profile instead.
            profileImage.visibility = View.GONE
            profileCardView.setOnClickListener(PatientProfileDrawerListener(this, drawerLayout))

            switchAvailability.visibility = View.GONE

            versionText.text = versionName
            supportEmailText.setOnClickListener(ContactUsClickListener(this))
        } else {
            navView.inflateMenu(R.menu.activity_home_drawer)
            appBarConfiguration = AppBarConfiguration(
                setOf(
                    R.id.nav_home,
                    R.id.nav_faqs,
                    R.id.nav_share,
                    R.id.nav_privacy_policy,
                    R.id.nav_information_center,
                    R.id.nav_reset_password,
                    R.id.nav_logout,
                ), drawerLayout
            )

            // The information center item appears only when the stored organization name is
            // non-empty and matches R.string.organizationName ignoring case. A name that differs
            // only in letter case still shows it; an empty or missing name hides it.
            val orgName = PreferenceManager.getDefaultSharedPreferences(this).getString("organizationName", "")

            if (!(orgName.isNullOrEmpty() || orgName.length <= 0)) {
                if (orgName.equals(getString(R.string.organizationName), ignoreCase = true)) {
                    val informationCenter = navView.menu.findItem(R.id.nav_information_center)
                    informationCenter.isVisible = true
                } else {
                    val informationCenter = navView.menu.findItem(R.id.nav_information_center)
                    informationCenter.isVisible = false
                }
            } else {
                val informationCenter = navView.menu.findItem(R.id.nav_information_center)
                informationCenter.isVisible = false
            }

            switchAvailability.visibility = View.VISIBLE

            profileImage.visibility = View.VISIBLE
            profileImage.setOnClickListener(DoctorProfileClickListener(this))
            profileCardView.setOnClickListener(DoctorProfileDrawerListener(this, drawerLayout))

            versionText.text = versionName
            supportEmailText.setOnClickListener(SupportEmailClickListener(this))
            // Availability is fetched only for the doctor drawer, whose switch is visible.
            loadDoctorAvailability()
        }
        // Assigned after both branches. onSupportNavigateUp() reads it, so it must be set before any navigation
        // happens.
        tvDisplayName = navView.getHeaderView(0).findViewById(R.id.tvDisplayName)

        // Runs after every header view is bound, so the account observer can fill in the name and
        // image views.
        loadUserData()

        // The listener is attached only after both role branches have set the switch's visibility.
        switchAvailability.setOnCheckedChangeListener(HomeCheckedChangeListener(this))
        setupActionBarWithNavController(navController, this.appBarConfiguration)
        navView.setupWithNavController(navController)
        // This comes after setupWithNavController and replaces the item listener that call
        // installs, so DrawerNavigationListener handles every drawer click. The role is passed in
        // a Ref.ObjectRef.
        navView.setNavigationItemSelectedListener(DrawerNavigationListener(this, Ref.ObjectRef<Int>().apply { element = roleType }, drawerLayout))
    }

    /**
     * Only patients replace the stored intent. For doctors, later intent reads still see the
     * launch extras. showDashboard keeps its old value unless the new intent carries
     * show_dashboard.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt(Constants.Keys.roleTypeKey, 0) == Constants.Keys.zeroType) {
            setIntent(newIntent)
        }
        if (newIntent?.hasExtra("show_dashboard")!!) {
            showDashboard = newIntent?.getBooleanExtra("show_dashboard", false)!!
        }
        Log.d("HomeActivity", "onNewIntent()")
    }

    override fun onSelected(item: IdName, position: Int) {
    }

    fun getIdName(): IdName? = idName

    fun isShowDashboard(): Boolean {
        return showDashboard
    }

    /**
     * Stores the choice under the availability preference, then tells the socket, then updates the
     * server. Going online emits init only when a socket_id was saved; -1 means none was saved, so
     * it is skipped. For example, socket_id 42 gives emit("init", 42) followed by onlineStatus.
     * Going offline emits logout with a null payload and sends offlineStatus.
     */
    private fun updateAvailability(isAvailable: Boolean) {
        val socketId = PreferenceManager.getDefaultSharedPreferences(this@HomeActivity).getInt("socket_id", -1)
        PreferenceManager.getDefaultSharedPreferences(this@HomeActivity).edit().putBoolean("availability", isAvailable).apply()

        if (isAvailable) {
            if (socketId != -1) {
                socketManager.emit("init", socketId)
            }
        } else {
            socketManager.emit("logout", null)
        }

        helpService.updateDoctorAvailability(
            Availability(
                if (isAvailable)
                    Constants.Keys.onlineStatus
                else Constants.Keys.offlineStatus
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(MessageSuccessObserver())
    }

    /**
     * Gives outside callers a path to the private availability and logout methods through an
     * activity reference.
     */
    companion object {
        fun setAvailabilityFor(activity: HomeActivity, available: Boolean) {
            activity.updateAvailability(available)
        }

        fun showLogoutDialogFrom(activity: HomeActivity) {
            activity.showLogoutDialog()
        }
    }

    /**
     * Declared as a member extension, so it can only be called where a HomeActivity is in scope.
     * It returns false for an activity that is destroyed or finishing, and true for any other
     * context.
     */
    fun Context.isValidGlideContext(): Boolean {
        if (this is Activity && (isDestroyed || isFinishing)) {
            return false
        }
        return true
    }

}
