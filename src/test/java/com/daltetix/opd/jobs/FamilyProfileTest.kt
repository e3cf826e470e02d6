/*
 * Checks profile completion, the profile view, and adding, linking, delinking and granting
 * permissions to family members. It drives the real screens under Robolectric, then reads the
 * outcome back from the backend over HTTP. Each test makes its own patient with
 * FamilySupport.newPatient, sets up members at the backend where needed with addMember, and stores
 * the patient's token with signInApp before building a screen. pick and pickDate work the dialogs
 * that form fields open. row, members and until let a test wait for list rows and backend state
 * instead of acting before they exist.
 */
package com.daltetix.opd.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.R
import com.daltetix.opd.Launcher.call
import com.daltetix.opd.jobs.FamilySupport.newPatient
import com.daltetix.opd.jobs.FamilySupport.otpOf
import com.daltetix.opd.jobs.FamilySupport.signInApp
import com.daltetix.opd.Launcher.until
import com.daltetix.opd.ui.activity.AddNewFamilyMemberActivity
import com.daltetix.opd.ui.activity.ExistingFamilyMemberActivity
import com.daltetix.opd.ui.activity.FamilyMemberPermissionActivity
import com.daltetix.opd.ui.activity.ui.AddFamilyMemberFragment
import com.daltetix.opd.ui.activity.ui.ExistingFamilyMemberFragment
import com.daltetix.opd.ui.activity.ui.FamilyPermissionFragment
import com.daltetix.opd.ui.activity.ui.PatientProfileEditScreen
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenViewActivity
import com.daltetix.opd.ui.activity.ui.PatientProfileViewFragment
import com.daltetix.opd.Launcher
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The patient's profile and family members, through the app's screens against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyProfileTest {

    companion object {
        /**
         * One backend serves every test of the class. Tests stay apart through new patients, whose
         * mobiles come from FamilySupport's counter.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    /** Taps a ClickToSelectEditText and picks the item at [position] of the list it shows. */
    private fun pick(view: View, position: Int) {
        view.performClick()
        // The latest dialog is taken to be the list the tap just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // performItemClick needs a row view, so one is built from the adapter. This fires the
        // dialog's item listener the way a real tap would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /** Taps a date field and sets the date in the picker it opens. */
    private fun pickDate(view: View, year: Int, month: Int, day: Int) {
        view.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, as in DatePicker, so 5 sets June.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the tasks queued on the main looper by the OK tap, so the field holds the date
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads one page of up to 40 members, which covers these tests, with each member as a
     * JsonObject.
     */
    private fun members(token: String) =
        call("GET", "familyMember/getAllMembers?page=1&page_size=40", token).getAsJsonObject("data").getAsJsonArray("family_members")
            .map { it.asJsonObject }

    private fun addMember(owner: FamilySupport.Patient, first: String, withLogin: Boolean): Int {
        // With withLogin, email and password fields are added to the JSON, and the owner's mobile
        // keeps the email unique. Without it, the JSON has no login fields.
        val login = if (withLogin) ""","email":"$first${owner.mobile}@family.test","password":"Secret@1"""" else ""
        // Adds the member through the API rather than the screens, so the test starts with the
        // member in place. Returns the member's id.
        return call("POST", "familyMember/addNewMember", owner.token,
            """{"first_name":"$first","last_name":"Test","dob":"2015-02-03","gender":"Male","relation_id":4$login}""")
            .getAsJsonObject("data")["id"].asInt
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A holder exists only once RecyclerView has laid out that row, so this waits for it.
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the profile form of a Draft patient as its login does, and fills in what Draft lacks. */
    private fun fillDraftProfile(patient: FamilySupport.Patient): PatientProfileEditScreen {
        signInApp(patient)
        // STATUS Draft opens the form for a profile that is not yet completed.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PatientProfileScreenEditActivity::class.java)
            .putExtra("STATUS", "Draft")
        val activity = Robolectric.buildActivity(PatientProfileScreenEditActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container) as PatientProfileEditScreen
        // Waits for the profile and the state list to load before touching fields that depend on
        // them.
        until { screen.binding.firstNameEditText.text.toString() == patient.firstName && !screen.binding.etState.text.isNullOrEmpty() }

        // Month 5 is June, so the backend should store 1992-6-14.
        pickDate(screen.binding.dobEditText, 1992, 5, 14)
        screen.binding.femaleRadioButton.performClick()
        pick(screen.binding.etState, 1)
        // The city pick waits until the view model's states list holds more than one entry.
        until { (screen.viewModel.states.value?.size ?: 0) > 1 }
        pick(screen.binding.etCity, 1)
        return screen
    }

    @Test
    fun j17_completesDraftProfile() {
        // approved = false leaves the patient in Draft, which is the state this form completes.
        val patient = newPatient("Nisha", approved = false)
        val screen = fillDraftProfile(patient)
        // The email came with a password at sign-up, so none is asked for.
        assertEquals(View.GONE, screen.binding.textInputLayout4.visibility)
        screen.binding.updateButton.performClick()

        // Polls until the profile status turns Approved, since the update runs after the tap
        // returns.
        until { call("GET", "user/getProfileStatus", patient.token).getAsJsonObject("data")["profile_status"].asString == "Approved" }
        val user = call("GET", "user/patientAccount", patient.token).getAsJsonObject("data").getAsJsonObject("user")
        // The month comes back one higher than the picker's and without zero padding: picker month
        // 5, day 14 gives 1992-6-14.
        assertEquals("1992-6-14", user["dob"].asString)
        assertEquals("Female", user["gender"].asString)
        // State and city are compared with what the fields show, so the test does not depend on
        // which names sit at item 1.
        assertEquals(screen.binding.etState.text.toString(), user["state"].asString)
        assertEquals(screen.binding.etCity.text.toString(), user["city"].asString)
        // The app also keeps the new status in its default preferences.
        until { PreferenceManager.getDefaultSharedPreferences(screen.requireActivity()).getString("PATIENT_PROFILE_STATUS", null) == "Approved" }
    }

    @Test
    fun j17_signsInWithAddedEmailAndItsPassword() {
        // login = false makes a patient with no email or password, so the form must take both.
        val patient = newPatient("Leela", approved = false, login = false)
        val screen = fillDraftProfile(patient)
        // The mobile number keeps the email unique among patients made on the same backend.
        val email = "l${patient.mobile}@family.test"
        screen.binding.etEmail.setText(email)
        screen.binding.passwordEditText.setText("Added@123")
        screen.binding.updateButton.performClick()

        // Signing in with the new email and password returns 200 only after the update has saved
        // both.
        until { AccountSupport.signInStatus(email, "Added@123") == 200 }
    }

    @Test
    fun j18_showsProfileAndActiveFamilyMembers() {
        val patient = newPatient("Meera")
        // Kabir is added without a login, through the API.
        addMember(patient, "Kabir", withLogin = false)
        signInApp(patient)
        val activity = Robolectric.buildActivity(PatientProfileScreenViewActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PatientProfileViewFragment
        // Waits for the full name and for exactly one member in the list.
        until { fragment.binding.etName.text.toString() == "Meera Test" && fragment.adapter?.itemCount == 1 }
        // The approved patient's dob, 1990-04-07, is shown as day, month name and year.
        assertEquals("07-Apr-1990", fragment.binding.etDob.text.toString())
        val name = row(fragment.binding.rvMembersList, 0).findViewById<TextView>(R.id.tv_member_name).text.toString()
        assertEquals("Kabir Test", name)
    }

    /** Fills in the new member's name, birth date and relation (the item at [relation] of the picker) once the relations are there. */
    private fun fillMember(form: AddFamilyMemberFragment, first: String, year: Int, month: Int, day: Int, relation: Int) {
        // Picking a relation before more than one relation has loaded would choose from a short
        // list.
        until { (form.viewModel.relationsLiveData.value?.size ?: 0) > 1 }
        form.binding.etFirstName.setText(first)
        form.binding.etLastName.setText("Test")
        pickDate(form.binding.etDob, year, month, day)
        pick(form.binding.etRelation, relation)
    }

    @Test
    fun j19_addsNewFamilyMemberFromProfile() {
        val patient = newPatient("Ritu")
        signInApp(patient)
        val profile = Robolectric.buildActivity(PatientProfileScreenViewActivity::class.java).setup().get()
        val fragment = profile.supportFragmentManager.findFragmentById(R.id.container) as PatientProfileViewFragment
        until { fragment.binding.tvAddNewMember.visibility == View.VISIBLE }
        fragment.binding.tvAddNewMember.performClick()
        // Choosing a new user in the add dialog starts AddNewFamilyMemberActivity for a result,
        // which is checked by class name.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.newUserTextView).performClick()
        val next = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(AddNewFamilyMemberActivity::class.java.name, next.component!!.className)

        // Robolectric does not run the started intent, so the activity is built from it here.
        val activity = Robolectric.buildActivity(AddNewFamilyMemberActivity::class.java, next).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.container) as AddFamilyMemberFragment
        // Month 2 is March, so the dob is stored as 2016-03-07. Relation item 5 is expected to be
        // saved as Daughter.
        fillMember(form, "Ira", 2016, 2, 7, 5)
        form.binding.radioButton2.performClick()
        form.binding.addMemberBtn.performClick()

        // The form finishes after the add, and only then is the backend read.
        until { activity.isFinishing }
        // single() also proves that no second member was added.
        val member = members(patient.token).single()
        assertEquals("Ira", member["first_name"].asString)
        assertEquals("2016-03-07", member["dob"].asString)
        assertEquals("Daughter", member["relation"].asString)
    }

    @Test
    fun j19_verifiesMemberWithLoginByOtp() {
        val patient = newPatient("Rekha")
        signInApp(patient)
        val activity = Robolectric.buildActivity(AddNewFamilyMemberActivity::class.java).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.container) as AddFamilyMemberFragment
        // Month 0 is January.
        fillMember(form, "Om", 1985, 0, 9, 6)
        form.binding.radioButton.performClick()
        // The switch asks for the member's own login, filled in on the next lines.
        form.binding.createOPDSwitchCompat.performClick()
        val email = "om${patient.mobile}@family.test"
        form.binding.etEmail.setText(email)
        form.binding.etPassword.setText("Member@1")
        // Comes from the same counter as the patients' mobiles, so the number is new to the
        // backend.
        form.binding.etMobileNo.setText(FamilySupport.newMobile())
        // otpOf captures what is printed during the block and pulls out a six-digit OTP. The wait
        // inside keeps the capture open until the OTP field shows.
        val otp = otpOf {
            form.binding.sendVerificationCodeBtn.performClick()
            until { form.binding.etOTP.isShown }
        }
        form.binding.etOTP.setText(otp)
        // btnReset submits the OTP. The add button is tapped only once the resend layout is
        // hidden.
        form.binding.btnReset.performClick()
        until { form.binding.resendVerifyButtonLayout.visibility == View.GONE }
        form.binding.addMemberBtn.performClick()

        until { activity.isFinishing }
        // The member can now sign in with the email and password entered on the form.
        assertEquals(200, AccountSupport.signInStatus(email, "Member@1"))
    }

    @Test
    fun j20_linksExistingUserWithOtp() {
        val patient = newPatient("Anita")
        // A second new patient is the existing user, linked by mobile number.
        val existing = newPatient("Vikram")
        signInApp(patient)
        val activity = Robolectric.buildActivity(ExistingFamilyMemberActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as ExistingFamilyMemberFragment
        until { (fragment.viewModel.relationsLiveData.value?.size ?: 0) > 1 }
        fragment.binding.etMobileNo.setText(existing.mobile)
        val otp = otpOf {
            fragment.binding.sendVerificationCodeBtn.performClick()
            // The send button hides once the code is sent, which ends the capture.
            until { fragment.binding.sendVerificationCodeBtn.visibility == View.GONE }
        }
        fragment.binding.etOTP.setText(otp)
        fragment.binding.verifyButton.performClick()
        // A correct OTP fills the name from the existing account. newPatient always sets the last
        // name to Test.
        until { fragment.binding.etMemberName.text.toString() == "Vikram Test" }
        pick(fragment.binding.etRelation, 3)
        fragment.binding.addMemberButton.performClick()

        until { activity.isFinishing }
        val member = members(patient.token).single()
        // The linked member is the existing account itself, matched by its id.
        assertEquals(existing.id, member["id"].asInt)
        assertEquals("Spouse", member["relation"].asString)
    }

    @Test
    fun j21_delinksMemberAfterConfirmation() {
        val patient = newPatient("Sunita")
        // withLogin = true gives the member an email and password of its own.
        addMember(patient, "Arjun", withLogin = true)
        signInApp(patient)
        val activity = Robolectric.buildActivity(PatientProfileScreenViewActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PatientProfileViewFragment
        until { fragment.adapter?.itemCount == 1 }
        row(fragment.binding.rvMembersList, 0).findViewById<View>(R.id.tv_delink).performClick()
        // Delinking asks first, and only the yes button of the confirmation goes ahead.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()

        // Both the backend and the list on screen must drop the member.
        until { members(patient.token).isEmpty() && fragment.adapter?.itemCount == 0 }
    }

    @Test
    fun j22_grantsPermissionToMember() {
        val patient = newPatient("Kavya")
        val memberId = addMember(patient, "Dev", withLogin = true)
        signInApp(patient)
        // The screen gets the member's id and name as extras, with IS_VIEW false.
        val intent = Intent(ApplicationProvider.getApplicationContext(), FamilyMemberPermissionActivity::class.java)
            .putExtra("PATIENT_ID", memberId)
            .putExtra("PATIENT_NAME", "Dev Test")
            .putExtra("IS_VIEW", false)
        val activity = Robolectric.buildActivity(FamilyMemberPermissionActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as FamilyPermissionFragment
        // Waits until the list is shown and the fragment's permissionList holds items.
        until { fragment.binding.rvPermissionList.visibility == View.VISIBLE && fragment.permissionList.isNotEmpty() }
        // The first item is kept by reference, so its state can be read after the tap.
        val first = fragment.permissionList[0]
        row(fragment.binding.rvPermissionList, 0).findViewById<View>(R.id.switchCompatPermission).performClick()

        until {
            // Polls the owner's granted permissions for this member until the toggled item's
            // dataId is among their ids.
            call("GET", "familyMember/getGrantedPermissions/${patient.id}/$memberId", patient.token)
                .getAsJsonArray("data").any { (it as JsonObject)["id"].asInt == first.dataId }
        }
        // The same item object must now be marked checked.
        assertTrue(first.isChecked)
    }
}
