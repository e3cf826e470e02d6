/*
 * Runs two doctor-side tests that first prepare data through the API, then sign in as the doctor
 * and check the screens. The first uploads two reports as the patient and shares one with expert
 * 101. It then expects ReportsActivity, opened with the patient's name and id 201, to list only
 * the shared one before switching to the prescriptions chip. The second opens RefundStatusActivity
 * for a paid consultation and picks the report menu item. It uploads a file through
 * AddNewPrescriptionActivity and confirms the patient can list it.
 */
package com.daltetix.opd.jobs

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.daltetix.opd.Launcher
import com.daltetix.opd.R
import com.daltetix.opd.ui.AddNewPrescriptionActivity
import com.daltetix.opd.ui.ReportsActivity
import com.daltetix.opd.ui.activity.ui.RefundStatusActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A doctor reads the reports a patient shared, and uploads a prescription file for him
 * from the refund status menu of their consultation.
 */
@RunWith(RobolectricTestRunner::class)
class RecordsDoctorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()

        const val DOCTOR = "asha.kulkarni@doctors.test"
        const val PASSWORD = "Doctor@123"
    }

    @Test
    fun j39_doctorSeesOnlyTheReportsThePatientShared() {
        val patient = RecordsSteps.token("priya.sharma@patients.test", "Patient@123")
        val shared = RecordsSteps.uploadReport(patient, "Shared lipid profile", "Metro Labs")
        RecordsSteps.uploadReport(patient, "Private HbA1c", "Metro Labs")
        // uploadReport's result is used as the report id that shareUnshareReport takes; the other
        // report is never shared, so its absence shows the doctor's list is filtered.
        RecordsSteps.call(patient, "PUT", "report/shareUnshareReport", """{"report":$shared,"expert":101,"action":"shared"}""")
        Launcher.signIn(DOCTOR, PASSWORD)
        val intent = Intent().putExtra("PATIENT_NAME", "Priya Sharma").putExtra("PATIENT_ID", 201)
        val activity = Robolectric.buildActivity(ReportsActivity::class.java, intent).setup().get()
        RecordsSteps.waitFor("the shared report") { RecordsSteps.findText(activity, "Shared lipid profile") }
        // findText gives null when no view shows the text; the check runs only after the shared
        // report appeared, so an empty list cannot pass it.
        assertTrue(RecordsSteps.findText(activity, "Private HbA1c") == null)

        // The prescriptions chip lists the doctor's own upload; its row has no uploader words of its own.
        RecordsSteps.uploadPrescription(RecordsSteps.token(DOCTOR, PASSWORD), 201, "rx-cough.pdf")
        activity.findViewById<View>(R.id.prescription).performClick()
        RecordsSteps.waitFor("the prescription") { RecordsSteps.findText(activity, "Dr. Asha Kulkarni") }
        assertTrue(RecordsSteps.findText(activity, "Uploaded by") == null)
    }

    @Test
    fun j40_doctorUploadsAPrescriptionFileForThePatientFromTheRefundStatusMenu() {
        val id = RecordsSteps.paidConsultation(101)
        Launcher.signIn(DOCTOR, PASSWORD)
        val refund = Robolectric.buildActivity(RefundStatusActivity::class.java, Intent().putExtra("CONSULTATION_ID", "$id")).setup().get()
        RecordsSteps.waitFor("the consultation") { RecordsSteps.findText(refund, "Priya") }
        // clickMenuItem fires the options item as a tap would; the intent it starts builds the
        // prescription upload screen.
        shadowOf(refund).clickMenuItem(R.id.report)
        val activity = Robolectric.buildActivity(AddNewPrescriptionActivity::class.java, shadowOf(refund).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.prescriptionCameraView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.documentTextView)!!.performClick()
        RecordsSteps.pickFile(activity, "rx-fever.pdf")
        activity.findViewById<View>(R.id.upload_btn).performClick()
        // The upload screen finishing is the sign that the upload completed.
        RecordsSteps.waitFor("the upload to finish") { activity.isFinishing }
        val patient = RecordsSteps.token("priya.sharma@patients.test", "Patient@123")
        // The patient's prescription list is read back as raw JSON text and searched for the file
        // name.
        val list = RecordsSteps.call(patient, "GET", "eprescription/getAllPrescriptions?page=1&page_size=10").toString()
        assertTrue(list, list.contains("rx-fever.pdf"))
    }
}
