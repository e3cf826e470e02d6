/*
 * Runs a four-step appointment booking in one activity by swapping fragments in R.id.container and
 * moving the StepView to indexes 0 to 3 as the user goes forward or back. Each step fragment
 * reports to one of the callback interfaces implemented here, and the activity copies what it
 * reports into its own fields, so the callbacks must arrive in step order before onNextClicked
 * builds and sends the AppointmentReq. The booking response is handled by BookAppointmentObserver.
 * The companion functions let code holding the activity read booking fields, store the created
 * appointment id and open Razorpay Checkout. Razorpay then calls onPaymentSuccess or
 * onPaymentError, which log an analytics event and report the outcome to the server.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.chip.Chip
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.AppointmentReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.PaymentDeclinedReq
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.ui.MessageDialogFragment
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentConfirmedFragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep1Fragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep2Fragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep4Fragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStepFragment
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.shuhart.stepview.StepView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.graylog2.gelfclient.GelfMessageLevel
import org.json.JSONObject

class BookAppointmentActivity : BaseActivity(), MessageDialogFragment.MessageDialogListener,
    AppointmentStep1Fragment.SymptomCallback, AppointmentStep2Fragment.OnStepInteractionListener,
    AppointmentStepFragment.OnBookingListener,
    AppointmentStep4Fragment.Step4Callback,AppointmentConfirmedFragment.OnConfirmListener,PaymentResultWithDataListener {

    /**
     * Finishes this activity and opens HomeActivity asking for the dashboard;
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing HomeActivity in the task.
     */
    override fun onConfirm() {
        finish()
        val appointmentIntent = Intent(this@BookAppointmentActivity, HomeActivity::class.java)
        appointmentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        appointmentIntent.putExtra("show_dashboard", true)
        startActivity(appointmentIntent)
    }

    lateinit var mTopToolbar: Toolbar
    /**
     * Stays 0 until setAppointmentId stores the created appointment's id; onPaymentError reports a
     * decline only when it is above 0.
     */
    private var appointmentId=0
    /**
     * Slot time taken from onStepSelected; onNextClicked sends it as the uhid field and asserts it
     * non-null.
     */
    private var selectedSlot: String? = null
    /**
     * Starts at 0 and is overwritten by onStepSelected, with null if the step reports none; sent
     * as bookedFor.
     */
    private var slotCharge:Int ?=0
    private var patientId:Int ?=null
    /**
     * This field and those below it are filled only by the onAppointmentConfirmed overload that
     * checks type, date and time; the companion getters read several of them.
     */
    private var appointmentDate: String? = null
    private var reason: String? = null
    private var appointmentTime: String? = null
    private var appointmentType: String? = null
    private var amount: Int? = null
    private var discountId: Int? = null
    private var discount: Int? = null
    private var tax: Int? = null
    private var isFollowUp: Boolean? = null
    private var isPrepaid: Boolean? = null
    private var promoCode: String? = null
    private var remarks: String? = null
    private var isTeleconsult: Boolean? = null
    private var isReferral: Boolean? = null
    private val TAG = AppointmentStep4Fragment::class.toString()
    lateinit var mStepView: StepView
    // Analytics event names, chosen in onCreate from the "arg_flow" extra
    private lateinit var paymentSuccessMessage: String
    private lateinit var paymentErrorMessage: String
    private lateinit var createAppointmentMessage: String


    /**
     * Logs the create-appointment event, joins the chosen symptoms and posts the booking; the
     * reply is handled by BookAppointmentObserver.
     */
    override fun onNextClicked() {
        // getAccount is read three times; with no account the templates render the id as "null",
        // giving a key like "null_<millis>".
        logManager.log(
            DeviceLogModel(
                "1.0.28",
                getString(R.string.app_name),
                "Android",
                "prod",
                createAppointmentMessage,
                System.currentTimeMillis(),
                GelfMessageLevel.INFO,
                "${ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.id}",
                ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.email,
                "${ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.id}_${System.currentTimeMillis()}",
                createAppointmentMessage
            )
        )
        // Joins names with commas and no trailing comma: Fever and Cough give "Fever,Cough", and
        // an empty list gives "".
        var sy=""
        for (i in 0 until symptoms.size){
            if (i==symptoms.size-1) sy=sy.plus(symptoms[i].name)
            else sy=sy.plus("${symptoms[i].name},")
        }
        // appointmentDate, appointmentTime and appointmentType are set only after validation in
        // onAppointmentConfirmed, and selectedSlot only in onStepSelected, so both must have run
        // or the !! assertions throw; missing doctor or consultation extras default to 0.
        val appointmentReq = AppointmentReq(intent.getIntExtra("doc_id",0),appointmentDate!!, appointmentTime!!, tool = appointmentType!!, symptoms = sy, uhid = selectedSlot!!,
            primaryConsultationId = intent.getIntExtra("ARG_CONSULTATION_ID",0), bookedFor = slotCharge)
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the observer can touch views.
        oyeHelpService.setAppointment(appointmentReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookAppointmentObserver(this@BookAppointmentActivity))
    }

    /**
     * Static-style accessors that take the activity instance, so code outside it can reach its
     * private booking fields and its private error dialog and checkout methods.
     */
    companion object {
        fun showError(mActivity: BookAppointmentActivity,error:String) = mActivity.showErrorDialog(error)
        fun getDiscountId(mActivity: BookAppointmentActivity) = mActivity.discountId
        fun getReason(mActivity: BookAppointmentActivity) = mActivity.reason
        fun getAppointmentTime(mActivity: BookAppointmentActivity) = mActivity.appointmentTime
        fun getAppointmentType(mActivity: BookAppointmentActivity) = mActivity.appointmentType
        fun getAmount(mActivity: BookAppointmentActivity) = mActivity.amount
        fun getPromoCode(mActivity: BookAppointmentActivity) = mActivity.promoCode
        /**
         * Must run before any payment error, or onPaymentError skips the decline report because
         * the id is still 0.
         */
        fun setAppointmentId(mActivity: BookAppointmentActivity,appointment_id: Int)  {mActivity.appointmentId = appointment_id}
        fun startRazorpayCheckout(mActivity: BookAppointmentActivity, appointmentCharge: Int?, email: String?, mobileNumber: String?, orderId: String?) = mActivity.openRazorpayCheckout(appointmentCharge, email, mobileNumber, orderId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_appointment_activity)
        mTopToolbar = findViewById(R.id.toolbar2)
        mStepView = findViewById(R.id.step_view)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        // The presence of a consultation id marks a follow-up booking; only the title changes
        // here.
        if(intent.hasExtra("ARG_CONSULTATION_ID")) mTopToolbar.setTitle(getString(R.string.followup_Appointment))
        else mTopToolbar.setTitle(getString(R.string.new_Appointment))
        // Any other arg_flow value, or no extra, leaves the three lateinit event names unset, and
        // the log calls in onNextClicked and the payment callbacks read them.
        if (intent.hasExtra("arg_flow")) {
            val flow = intent.getStringExtra("arg_flow")!!
            if (flow == "doctor_list") {
                paymentSuccessMessage = "create_appointment_doctor_list_payment_success"
                paymentErrorMessage = "create_appointment_doctor_list_payment_fail"
                createAppointmentMessage = "create_appointment_doctor_list"
            } else if (flow == "doctor_profile_patient_end") {
                paymentSuccessMessage = "create_appointment_doctor_profile_payment_success"
                paymentErrorMessage = "create_appointment_doctor_profile_payment_fail"
                createAppointmentMessage = "create_appointment_doctor_profile"
            } else if (flow == "consultation_list_follow_up") {
                paymentSuccessMessage = "create_appointment_consultation_list_follow_up_payment_success"
                paymentErrorMessage = "create_appointment_consultation_list_follow_up_payment_fail"
                createAppointmentMessage = "create_appointment_consultation_list_follow_up"
            }
        }
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // On recreation the fragment manager restores the current step fragment, so step 1 is
        // added only on a first start; the activity's own booking fields are not saved in the
        // bundle.
        if (savedInstanceState == null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.container,
                AppointmentStep1Fragment.newInstance("", "")
            )
            transaction.commit()
        }
        // Resizes the window when the keyboard opens so step inputs are not hidden under it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow cancels the whole booking with RESULT_CANCELED instead of
        // stepping back one fragment; the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Razorpay failure callback: logs the fail event, then sends the appointment id and the error
     * description to the server if an appointment was created.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        logManager.log(
            DeviceLogModel(
                "1.0.28",
                getString(R.string.app_name),
                "Android",
                "prod",
                paymentErrorMessage,
                System.currentTimeMillis(),
                GelfMessageLevel.INFO,
                "${ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.id}",
                ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.email,
                "${ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.id}_${System.currentTimeMillis()}",
                paymentErrorMessage
            )
        )
        if (appointmentId > 0) {
            oyeHelpService.paymentDeclinedReason(PaymentDeclinedReq(appointmentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentDeclinedObserver(this@BookAppointmentActivity,errorDescription))
        }
    }

    /**
     * Uses the order id, payment id and signature from paymentData; the razorpayPaymentID argument
     * is not read.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData?) {
        reportPaymentSuccess(paymentData?.orderId, paymentData?.paymentId, paymentData?.signature)
    }

    /**
     * Chosen symptoms; cleared on every selection, so a new selection replaces the previous one.
     */
    private val symptoms = mutableListOf<IdName>()
    override fun onSymptomsSelected(selectedSymptoms: List<IdName>) {
        symptoms.clear()
        // The patient id is read from the intent, defaulting to -1, and stored even when the
        // selection is empty.
        val patientId = intent.getIntExtra("ARG_PATIENT_ID", -1)
        this.patientId=patientId
        // An empty selection keeps the user on step index 0 with a snackbar.
        if (selectedSymptoms.isEmpty()) {
            DialogUtils.showSnackbar("Please select symptoms", this, R.color.red)
        } else {
            symptoms.addAll(selectedSymptoms)
            mStepView.go(1, false)
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.container, AppointmentStep2Fragment.newInstance(
                    "",
                    "",
                    patientId
                )
            )
            transaction.commit()
        }
    }

    /**
     * Returns to step index 0 with a fresh Step1 fragment; the symptoms list here keeps its values
     * until the next selection clears it.
     */
    override fun onStepCancelled() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        mStepView.go(0, false)
        transaction.replace(
            R.id.container, AppointmentStep1Fragment.newInstance(
                "",
                ""
            )
        )
        transaction.commit()
    }

    /**
     * Step 4's previous button (Step4Callback): rebuilds the index 2 step from the values handed
     * back, not from the intent extras as onStepSelected does.
     */
    override fun onAppointmentConfirmed(
        docVideoCharge: Int?,
        docInPersonCharge: Int?,
        availability: String?,
        videoFollowupDays: Int?,
        physicalFollowupDays: Int?,
        isVideoFollowUp: Boolean?,
        isPhysicalFollowUp: Boolean?,
        flow: String?,
        isVideoAvailable: Boolean?,
        isPhysicalAvailable: Boolean?,
        slotCharge: Int?
    ) {
        mStepView.go(2, false)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container, AppointmentStepFragment.newInstance(
                docVideoCharge,
                docInPersonCharge,
                availability,
                videoFollowupDays,
                physicalFollowupDays,
                isVideoFollowUp,
                isPhysicalFollowUp,
                flow,
                isVideoAvailable,
                isPhysicalAvailable,
                slotCharge
            )
        )
        transaction.commit()
    }

    override fun onAppointmentSelected(
        docId: Int?,
        profileId: Int?,
        minCost: Int?,
        maxCost: Int?,
        hasCaseSheet: Boolean?,
        isBusy: Boolean?,
        flowType: String?,
        isVideoAvailable: Boolean?,
        isPhysicalAvailable: Boolean?,
        docConsultationId: Int?
    ) {
        // Only docConsultationId is used, as the patient id for Step2, and it is asserted
        // non-null; the other arguments are ignored.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        mStepView.go(1, false)
        transaction.replace(
            R.id.container, AppointmentStep2Fragment.newInstance(
                "",
                "",
                docConsultationId!!
            )
        )
        transaction.commit()
    }

    override fun onAppointmentConfirmed(
        appointmentDate: String?,
        appointmentTime: String?,
        appointmentType: String?,
        reason: String?,
        amount: Int?,
        discountId: Int?,
        promoCode: String?,
        discount: Int?,
        tax: Int?,
        isFollowUp: Boolean?,
        isPrepaid: Boolean?,
        remarks: String?,
        isTeleconsult: Boolean?,
        isReferral: Boolean?,
        patientId: Int?
    ) {

        // Checks run in the order type, date, time and stop at the first empty one, storing
        // nothing: type "video" with an empty date shows "Please select date".
        if (appointmentType.isNullOrEmpty()){
            DialogUtils.showSnackbar("Please select Appointment type",this,R.color.red)
            return
        }
        if (appointmentDate.isNullOrEmpty()){
            DialogUtils.showSnackbar("Please select date",this,R.color.red)
            return
        }
        if (appointmentTime.isNullOrEmpty()){
            DialogUtils.showSnackbar("Please select time from available  slots",this,R.color.red)
            return
        }

        this.reason = reason
        this.appointmentDate = appointmentDate
        this.appointmentTime = appointmentTime
        this.appointmentType = appointmentType
        this.amount = amount
        this.discountId = discountId
        this.promoCode = promoCode
        this.discount = discount
        this.tax = tax
        this.isFollowUp = isFollowUp
        this.isPrepaid = isPrepaid
        this.remarks = remarks
        this.isTeleconsult = isTeleconsult
        this.isReferral = isReferral
        this.patientId=patientId
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // reason is not validated above but is asserted non-null when passed on, so a null reason
        // throws here.
        mStepView.go(3, false)
        transaction.replace(
            R.id.container, AppointmentStep4Fragment.newInstance(
                intent.getStringExtra("ARG_PROFILE_IMAGE"),
                intent.getStringExtra("ARG_DOC_NAME"),
                intent.getStringExtra("ARG_DOC_HOSPITAL"),
                this.appointmentTime!!,
                this.appointmentType!!,
                this.reason!!,
                amount,
                discountId,
                promoCode,
                discount,
                tax,
                isFollowUp,
                isPrepaid,
                remarks,
                isTeleconsult,
                isReferral,
                patientId
            )
        )
        transaction.commit()
    }

    /**
     * Stores the chosen slot and its charge, then builds the index 2 step from doctor data in the
     * intent extras, with 0 or false where an extra is missing.
     */
    override fun onStepSelected(time: String?,slotCharge:Int?) {
        this.selectedSlot=time
        this.slotCharge=slotCharge
        mStepView.go(2, false)
        val docVideoCharge = intent.getIntExtra("ARG_DOC_VIDEO_CHARGE", 0)
        val docInPersonCharge = intent.getIntExtra("ARG_DOC_IN_PERSON_CHARGE", 0)
        val lines = intent.getStringExtra("ARG_AVAILABILITY")
        val videoConsultationFollowupdays = intent.getIntExtra("ARG_DOC_IN_VIDEO_FOLLOWUP_DAYS", 0)
        val videosConsultationFollowupdays = intent.getIntExtra("ARG_DOC_IN_PHYSICAL_FOLLOWUP_DAYS", 0)
        val isVideoFollowUp = intent.getBooleanExtra("ARG_IS_VIDEO_FOLLOWUP_AVAILABLE", false)
        val isInpersonFollowUp = intent.getBooleanExtra("ARG_IS_PHYSICAL_FOLLOWUP_AVAILABLE", false)
        val isVideoAvailable = intent.getBooleanExtra("ARG_IS_VIDEO_AVAILABLE", false)
        val isPhysicalAvailable = intent.getBooleanExtra("ARG_IS_PHYSICAL_AVAILABLE", false)
        val flow = intent?.getStringExtra("arg_flow")
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container, AppointmentStepFragment.newInstance(
                docVideoCharge,
                docInPersonCharge,
                lines,
                videoConsultationFollowupdays,
                videosConsultationFollowupdays,
                isVideoFollowUp,
                isInpersonFollowUp,
                flow,
                isVideoAvailable,
                isPhysicalAvailable,
                slotCharge
            )
        )
        transaction.commit()
    }

    /**
     * Inflates the error layout without a parent so the AlertDialog hosts it, and shows the
     * message in the errorText view.
     */
    private fun showErrorDialog(errorMsg:String){
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(null)
        builder.setView(view)
        val errorTxt=view.findViewById<TextView>(OpdViewIds.errorText)
        errorTxt.text=errorMsg
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // The listener is attached after show(), and the chip gets the created dialog instance.
        val chip = view.findViewById<Chip>(OpdViewIds.okButton)
        chip.setOnClickListener(BookingDialogDismissListener(dialog))
    }

    /**
     * Dialog confirmation: dismisses the dialog, closes booking and opens the appointments list.
     */
    override fun onConfirmed(dialog: DialogFragment) {
        dialog.dismiss()
        finish()
        startActivity(Intent(this, MyAppointmentsActivity::class.java))
    }

    /**
     * Opens Razorpay Checkout for an existing order; the result comes back through
     * onPaymentSuccess or onPaymentError, because this activity is the
     * PaymentResultWithDataListener.
     */
    private fun openRazorpayCheckout(appointmentCharge: Int?, email: String?, mobileNumber: String?, orderId: String?) {
        val activity: Activity = this@BookAppointmentActivity
        val checkout = Checkout()
        try {
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("description", "Appointment Charge")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            // JSONObject.put with a null value removes the key, so a null orderId, amount or
            // contact is left out of the options instead of sent as null.
            options.put("order_id", orderId)
            // Checkout reads the amount in the currency's smallest unit, so 50000 charges 500.00
            // INR.
            options.put("amount", appointmentCharge)
            val preFill = JSONObject()
            // A null email becomes "" so the prefill key is always present.
            preFill.put("email", if (email == null) "" else email)
            preFill.put("contact", mobileNumber)
            options.put("prefill", preFill)
            checkout.open(activity, options)
        } catch (e: Exception) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * The first argument carries Razorpay's order id, despite its parameter name, and is sent as
     * the first RazorPayReq field.
     */
    private fun reportPaymentSuccess(appointmentId: String?, paymentId: String?, signature: String?) {
        logManager.log(
            DeviceLogModel(
                "1.0.28",
                getString(R.string.app_name),
                "Android",
                "prod",
                paymentSuccessMessage,
                System.currentTimeMillis(),
                GelfMessageLevel.INFO,
                "${ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.id}",
                ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.email,
                "${ErrorMessageParser<Account>().getAccount(this@BookAppointmentActivity)?.user?.id}_${System.currentTimeMillis()}",
                paymentSuccessMessage
            )
        )
        // All three values are asserted non-null, so a null paymentData or any missing field
        // throws before the callback request is sent.
        val razorPayReq = RazorPayReq(appointmentId!!, paymentId!!, signature!!)
        oyeHelpService.setRazorPayCallBack(razorPayReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RazorPayObserver(this@BookAppointmentActivity))
    }
}
