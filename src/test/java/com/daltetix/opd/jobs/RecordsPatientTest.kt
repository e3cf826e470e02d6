/*
 * Covers a patient's health records, reached from the dashboard tab, from ReportsActivity and from
 * AddNewReportActivity. Each test creates reports through the API with the patient's token, signs
 * in, builds the screen and waits for rows by their text through RecordsSteps.findText. Outcomes
 * are checked on screen or by reading the backend as the patient or the doctor. Sharing runs
 * through a nested doctor picker and a confirmation dialog; uploading runs through a family member
 * list, a date picker and a document pick. clickRow clicks the nearest ancestor of a found text
 * that listens for clicks.
 */
package com.daltetix.opd.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.ui.AddNewReportActivity
import com.daltetix.opd.ui.MasterListSearchFragment
import com.daltetix.opd.ui.ReportsActivity
import com.daltetix.opd.ui.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A patient's health records, sharing one with a doctor, and uploading a lab report.
 */
@RunWith(RobolectricTestRunner::class)
class RecordsPatientTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()

        const val PATIENT = "priya.sharma@patients.test"
        const val PASSWORD = "Patient@123"
    }

    @Test
    fun j29_recordsTabOfTheDashboardListsTheOwnLabReportsWithinADateRange() {
        RecordsSteps.uploadReport(RecordsSteps.token(PATIENT, PASSWORD), "Thyroid panel", "Metro Labs")
        Launcher.signIn(PATIENT, PASSWORD)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Launcher.launch()).setup().get()
        val tabs = RecordsSteps.waitFor("dashboard tabs") { home.findViewById<TabLayout>(R.id.tab_layout) }
        tabs.getTabAt(1)!!.select()
        val row = RecordsSteps.waitFor("the report in the records tab") { RecordsSteps.findText(home, "Thyroid panel") }
        // Climbs from the found row through its parents to the first that contains the date range
        // filter, which is the records tab's own view; first throws if no ancestor has it.
        val tab = generateSequence<View>(row) { it.parent as? View }.first { it.findViewById<View>(R.id.filter_type_date_range) != null }
        RecordsSteps.pickDateRange(tab, 1, 31)
        RecordsSteps.waitFor("the report within the range") { RecordsSteps.findText(tab, "Thyroid panel") }
    }

    /** Turning the date filter off reloads the lab reports with the name search still applied. */
    @Test
    fun j29_dateFilterTurnedOffKeepsTheNameSearch() {
        val token = RecordsSteps.token(PATIENT, PASSWORD)
        RecordsSteps.uploadReport(token, "Ferritin level", "Metro Labs")
        RecordsSteps.uploadReport(token, "Kidney panel", "Metro Labs")
        Launcher.signIn(PATIENT, PASSWORD)
        val activity = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
        RecordsSteps.waitFor("the reports") { RecordsSteps.findText(activity, "Kidney panel") }
        activity.findViewById<SearchView>(R.id.searchView).setQuery("Ferritin", false)
        RecordsSteps.waitFor("the search") { RecordsSteps.findText(activity, "Kidney panel") == null }
        val dates = activity.findViewById<View>(R.id.filter_type_date_range)
        // Two clicks turn the date filter on and off again; the reload that follows must still
        // apply the query, so the report that did not match stays out.
        dates.performClick()
        dates.performClick()
        RecordsSteps.waitFor("the reload") { RecordsSteps.findText(activity, "Ferritin level") }
        assertTrue(RecordsSteps.findText(activity, "Kidney panel") == null)
    }

    @Test
    fun j30_patientSharesALabReportWithADoctor() {
        val token = RecordsSteps.token(PATIENT, PASSWORD)
        RecordsSteps.uploadReport(token, "Share me CBC", "City Labs")
        Launcher.signIn(PATIENT, PASSWORD)
        val activity = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
        val row = RecordsSteps.waitFor("the report row") { RecordsSteps.findText(activity, "Share me CBC") }
        clickRow(row)
        val share = ShadowDialog.getLatestDialog() as AlertDialog
        share.findViewById<View>(R.id.shareUnshare)!!.performClick()
        // The picker is a MasterListSearchFragment nested in the child fragment manager of the
        // fragment in R.id.container; takeIf waits until its view exists.
        val picker = RecordsSteps.waitFor("the doctor picker") {
            (activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
                .firstOrNull { it is MasterListSearchFragment } as MasterListSearchFragment?)?.takeIf { it.view != null }
        }
        val doctorRow = RecordsSteps.waitFor("a doctor in the picker") { RecordsSteps.findText(picker.requireView(), "Asha") }
        (doctorRow.parent as View).findViewById<View>(R.id.doctorSwitchCompat).performClick()
        // The confirmation is the newest dialog that is showing and is not the share dialog; its
        // positive button confirms the share.
        val confirm = RecordsSteps.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it !== share && it.isShowing } }
        (confirm as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val doctor = RecordsSteps.token("asha.kulkarni@doctors.test", "Doctor@123")
        RecordsSteps.waitFor("the report shared with the doctor") {
            RecordsSteps.call(doctor, "GET", "report/getAllReportsForDoctor?page=1&page_size=10&patient_id=201").toString().contains("Share me CBC")
        }
    }

    @Test
    fun j31_patientUploadsALabReportForHimself() {
        Launcher.signIn(PATIENT, PASSWORD)
        val controller = Robolectric.buildActivity(AddNewReportActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.rbLabReport).performClick()
        activity.findViewById<View>(R.id.etFamilyMemberNameReport).performClick()
        val self = RecordsSteps.waitFor("the family member list") {
            activity.supportFragmentManager.fragments.mapNotNull { it.view }.firstNotNullOfOrNull { RecordsSteps.findText(it, "Self") }
        }
        clickRow(self)
        RecordsSteps.waitFor("the chosen patient") { RecordsSteps.findText(activity, "Self") }
        activity.findViewById<android.widget.EditText>(R.id.etTestName).setText("Vitamin D")
        activity.findViewById<android.widget.EditText>(R.id.etLabName).setText("Metro Labs")
        activity.findViewById<View>(R.id.etPerformedOnTvLab).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 0 is January.
        picker.updateDate(2025, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.findViewById<View>(R.id.labCameraView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.documentTextView)!!.performClick()
        RecordsSteps.pickFile(activity, "vitamin.pdf")
        activity.findViewById<View>(R.id.upload_btn).performClick()
        RecordsSteps.waitFor("the upload to finish") { activity.isFinishing }
        // The new report is read back as the patient as raw JSON and must contain the test name
        // typed in.
        val records = RecordsSteps.call(RecordsSteps.token(PATIENT, PASSWORD), "GET", "report/getAllReportsForPatient?page=1&page_size=10")
        assertTrue(records.toString(), records.toString().contains("Vitamin D"))
    }

    /** Clicks the row of a list that holds [view], at the nearest view that listens for it. */
    private fun clickRow(view: View) {
        var v: View = view
        // Climbs until a view has a click listener, stopping at the view placed directly in a
        // RecyclerView or at the top of the tree, and clicks whichever it reached.
        while (!v.hasOnClickListeners() && v.parent is View && (v.parent as View) !is RecyclerView) v = v.parent as View
        v.performClick()
    }
}
