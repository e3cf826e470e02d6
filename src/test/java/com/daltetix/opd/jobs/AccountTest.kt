/*
 * Walks the account screens as a user would, with Robolectric activities against a backend started
 * once for the class. Each test starts a screen, types into and clicks its views, then waits for
 * the next screen's intent or for a change on the server. OTP codes are taken from the captured
 * server log through withOtp, and new accounts use fresh mobile numbers so tests don't collide.
 * Results are checked both in the app's preferences and by calling the backend directly, for
 * example that a new password signs in and the old one is refused.
 */
package com.daltetix.opd.jobs

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.widget.CheckBox
import android.widget.TextView
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.Launcher.call
import com.daltetix.opd.jobs.AccountSupport.click
import com.daltetix.opd.jobs.AccountSupport.newMobile
import com.daltetix.opd.jobs.AccountSupport.nextScreen
import com.daltetix.opd.jobs.AccountSupport.prefs
import com.daltetix.opd.jobs.AccountSupport.signInStatus
import com.daltetix.opd.jobs.AccountSupport.snackbar
import com.daltetix.opd.jobs.AccountSupport.start
import com.daltetix.opd.jobs.AccountSupport.type
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.jobs.AccountSupport.withOtp
import com.daltetix.opd.ui.activity.ChangePasswordActivity
import com.daltetix.opd.ui.activity.CreateAccountScreen
import com.daltetix.opd.ui.activity.CreateDoctorAccountScreen
import com.daltetix.opd.ui.activity.ForgotPasswordActivity
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.LoginWithEmailActivity
import com.daltetix.opd.ui.activity.NewPasswordActivity
import com.daltetix.opd.ui.activity.OPDWebViewActivity
import com.daltetix.opd.ui.activity.OtpVerifyScreen
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity
import com.daltetix.opd.ui.activity.ui.TermsAndConditionsActivity
import com.daltetix.opd.util.Constants
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account jobs: log in by password and by OTP, terms, forgotten password, patient and
 * doctor sign-up, change password and log out, through the app's screens against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Static class hooks, so every test shares one running backend.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /** A device has an ANDROID_ID, which the app sends as its device id; Robolectric has none. */
    @Before
    fun deviceId() {
        // @Before runs ahead of every test, and Robolectric resets settings between tests, so the
        // id is set each time.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /**
     * Looked up on each call, so polling reads the box's current state.
     */
    private fun terms(login: Activity) = login.findViewById<CheckBox>(R.id.checkBox_TAndC)

    // The typed email ticks the terms box from the server, and the password opens home.
    @Test
    fun passwordLoginOpensHome() {
        val login = start(LoginWithEmailActivity::class.java)
        assertEquals("Version 1.0.28", login.findViewById<TextView>(R.id.tvVer).text.toString())
        type(login, R.id.evEmailId, "priya.sharma@patients.test")
        // Polls with the main looper running, so the network answer that ticks the box can be
        // delivered.
        until { terms(login).isChecked }
        type(login, R.id.evPassword, "Patient@123")
        click(login, R.id.btvLogin)
        nextScreen(login, HomeActivity::class.java)
        // A successful login stores the first name in default preferences, read back here.
        assertEquals("Priya", prefs().getString("first_name", null))
    }

    // An approved doctor gets the doctor's home, whose bell shows the unread count.
    @Test
    fun doctorPasswordLoginOpensDoctorHome() {
        // Books a video appointment with doctor 103 from a new patient first, so the bell has
        // something to count: 1.
        HomeSupport.bookVideo(HomeSupport.token(AccountSupport.newPatient("Book@1234"), "Book@1234"), 103, 1)
        val login = start(LoginWithEmailActivity::class.java)
        // Selecting the doctor radio button makes this a doctor login.
        click(login, R.id.rbDoctor)
        type(login, R.id.evEmailId, "farah.siddiqui@doctors.test")
        until { terms(login).isChecked }
        type(login, R.id.evPassword, "Doctor@123")
        click(login, R.id.btvLogin)
        val intent = nextScreen(login, HomeActivity::class.java)
        // The role extra must be the doctor value, 1; 0 is only the fallback when the extra is
        // absent.
        assertEquals(Constants.Keys.defaultType, intent.getIntExtra("roleType", 0))
        val home = start(HomeActivity::class.java, intent)
        // The count view may not exist yet, hence the safe calls; polling continues until it reads
        // 1.
        until { home.findViewById<TextView>(R.id.count)?.text?.toString() == "1" }
    }

    @Test
    fun wrongPasswordShowsServerError() {
        val login = start(LoginWithEmailActivity::class.java)
        type(login, R.id.evEmailId, "priya.sharma@patients.test")
        until { terms(login).isChecked }
        type(login, R.id.evPassword, "wrong")
        click(login, R.id.btvLogin)
        // The text is found by searching the window's view tree for the Material snackbar text id,
        // so it is the server's error message as shown.
        until { snackbar(login) == "Invalid email or password" }
    }

    @Test
    fun otpLoginOpensHome() {
        val login = start(LoginWithEmailActivity::class.java)
        // A bare mobile number in the email field leads to an OTP sign-in, marked SIGN_IN on the
        // next screen's intent.
        type(login, R.id.evEmailId, "9000000201")
        until { terms(login).isChecked }
        // The click and the wait both run inside withOtp, so the log line of the OTP request made
        // by the click is captured.
        val (intent, otp) = withOtp {
            click(login, R.id.btvLogin)
            nextScreen(login, OtpVerifyScreen::class.java)
        }
        assertEquals("SIGN_IN", intent.getStringExtra("type"))
        val screen = start(OtpVerifyScreen::class.java, intent)
        type(screen, R.id.evOTP, otp)
        click(screen, R.id.tvSendOTP)
        nextScreen(screen, HomeActivity::class.java)
    }

    @Test
    fun acceptingTermsTicksTheBox() {
        val login = start(LoginWithEmailActivity::class.java)
        click(login, R.id.checkBox_TAndC)
        // Clicking the box opens the terms screen for a result instead of ticking itself.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(TermsAndConditionsActivity::class.java.name, request.intent.component!!.className)
        // Unticked by hand, so the final check proves that the returned result is what ticks it.
        terms(login).isChecked = false
        val screen = start(TermsAndConditionsActivity::class.java, request.intent)
        click(screen, R.id.acceptButton)
        assertTrue(screen.isFinishing)
        // The two activities were built separately, so the terms screen's result is handed back to
        // login by hand.
        shadowOf(login).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(terms(login).isChecked)
    }

    // For an address whose top-level domain is longer than four letters
    @Test
    fun forgottenPasswordIsReplaced() {
        // No email is typed on the forgot-password screen, so the address must come from the login
        // screen's field.
        val email = AccountSupport.newPatient("Old@1234", "account.health")
        val login = start(LoginWithEmailActivity::class.java)
        type(login, R.id.evEmailId, email)
        click(login, R.id.tvForgotPassword)
        val forgot = start(ForgotPasswordActivity::class.java, nextScreen(login, ForgotPasswordActivity::class.java))
        val (intent, otp) = withOtp {
            click(forgot, R.id.btvSubmit)
            nextScreen(forgot, OtpVerifyScreen::class.java)
        }
        val otpScreen = start(OtpVerifyScreen::class.java, intent)
        type(otpScreen, R.id.evOTP, otp)
        click(otpScreen, R.id.tvSendOTP)
        val newPassword = start(NewPasswordActivity::class.java, nextScreen(otpScreen, NewPasswordActivity::class.java))
        type(newPassword, R.id.et_new_password, "New@5678")
        type(newPassword, R.id.et_confirm_password, "New@5678")
        click(newPassword, R.id.update_btn)
        // The screen finishes once the update is done; signing in then gives 200 with the new
        // password and 400 with the old.
        until { newPassword.isFinishing }
        assertEquals(200, signInStatus(email, "New@5678"))
        assertEquals(400, signInStatus(email, "Old@1234"))
    }

    /** From the login screen to the account form of the sign-up OTP flow. */
    private fun signUpForm(mobile: String, form: Class<out Activity>): android.content.Intent {
        val login = start(LoginWithEmailActivity::class.java)
        if (form == CreateDoctorAccountScreen::class.java) click(login, R.id.rbDoctor)
        type(login, R.id.evEmailId, mobile)
        click(login, R.id.checkBox_TAndC)
        val (intent, otp) = withOtp {
            click(login, R.id.btvRegister)
            nextScreen(login, OtpVerifyScreen::class.java)
        }
        val screen = start(OtpVerifyScreen::class.java, intent)
        type(screen, R.id.evOTP, otp)
        click(screen, R.id.tvSendOTP)
        // nextScreen passes over intents of other types, so any screens started earlier are
        // skipped until the form appears.
        return nextScreen(screen, form)
    }

    @Test
    fun patientSignsUpWithOtp() {
        val mobile = newMobile()
        val form = start(CreateAccountScreen::class.java, signUpForm(mobile, CreateAccountScreen::class.java))
        assertEquals("OTP", form.findViewById<TextInputLayout>(R.id.iTvParam5).hint.toString())
        type(form, R.id.evParam2, "Meena")
        type(form, R.id.evParam3, "Iyer")
        type(form, R.id.evParam4, "m$mobile@account.test")
        type(form, R.id.evParam6, "Meena@123")
        click(form, R.id.btvCreateAccount)
        nextScreen(form, PatientProfileScreenEditActivity::class.java)
        // The token the sign-up left in preferences, read by its literal key, asks the backend for
        // the profile state; a new patient stays Draft until the profile is completed.
        val status = call("GET", "user/getProfileStatus", prefs().getString("token", null))
        assertEquals("Draft", status.getAsJsonObject("data")["profile_status"].asString)
        assertEquals(200, signInStatus("m$mobile@account.test", "Meena@123"))
    }

    @Test
    fun doctorSignsUpWithOtp() {
        val mobile = newMobile()
        val form = start(CreateDoctorAccountScreen::class.java, signUpForm(mobile, CreateDoctorAccountScreen::class.java))
        assertEquals("OTP", form.findViewById<TextInputLayout>(R.id.iTvParam5).hint.toString())
        assertEquals("Referral Code", form.findViewById<TextInputLayout>(R.id.iTvParam8).hint.toString())
        type(form, R.id.evParam2, "Vikram")
        type(form, R.id.evParam3, "Nair")
        type(form, R.id.evParam4, "d$mobile@account.test")
        type(form, R.id.evParam6, "Vikram@123")
        // Clicking this field opens a picker held in a nested fragment. The list is searched in
        // the child fragments of each fragment and polled until it has rows.
        click(form, R.id.evParam7)
        var list: RecyclerView? = null
        until {
            list = form.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rv_list) }
            (list?.childCount ?: 0) > 0
        }
        // Picks the first row; the field fills in once the choice is applied, hence the wait
        // below.
        list!!.getChildAt(0).findViewById<android.view.View>(R.id.tvName).performClick()
        until { form.findViewById<android.widget.EditText>(R.id.evParam7).text.isNotEmpty() }
        // A referral code is entered in the eighth field, labelled Referral Code.
        type(form, R.id.evParam8, "WELCOME")
        click(form, R.id.btvCreateAccount)
        // After the doctor form, the flow goes on to the web view screen.
        nextScreen(form, OPDWebViewActivity::class.java)
        val account = call("GET", "user/doctorAccountEducation", prefs().getString("token", null)).getAsJsonObject("data")
        // The backend must have saved the first specialization from the picker's list.
        assertEquals("General Physician", account.getAsJsonArray("specializations")[0].asJsonObject["name"].asString)
    }

    @Test
    fun passwordIsChanged() {
        val email = AccountSupport.newPatient("Old@1234")
        // signInApp writes the session straight into preferences, so the change-password screen
        // starts already signed in.
        AccountSupport.signInApp(email, "Old@1234")
        val screen = start(ChangePasswordActivity::class.java)
        type(screen, R.id.et_new_password, "Changed@1")
        type(screen, R.id.et_confirm_password, "Changed@1")
        click(screen, R.id.update_btn)
        until { screen.isFinishing }
        assertEquals(200, signInStatus(email, "Changed@1"))
    }

    @Test
    fun logoutFromDrawerEndsSession() {
        val email = AccountSupport.newPatient("Out@1234")
        val token = AccountSupport.signInApp(email, "Out@1234")
        val home = start(HomeActivity::class.java)
        // Fires the drawer's logout item through its menu, without opening the drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        nextScreen(home, LoginWithEmailActivity::class.java)
        // Logout removes the stored token locally, and the server then answers 401 to the old
        // token.
        assertEquals(null, prefs().getString("token", null))
        assertEquals(401, call("GET", "user/getProfileStatus", token)["status"].asInt)
    }
}
