/*
 * Runs a two-step flow for starting a consultation and paying for it. The symptom search step
 * fills selectedSymptoms through onSelectionChanged. The member step then sends those symptoms,
 * joined into one string, to createConsultation. The result of each service call goes to a
 * separate observer object, not back through this class. Razorpay reports checkout results to
 * onPaymentSuccess and onPaymentError because the activity is registered as the listener. Success
 * forwards the order id, payment id and signature to the backend. Failure reports a decline using
 * encodedConsultationId. onFinish sends the user back to step 0.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.android.material.chip.Chip
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.ConsultationReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.PaymentDeclinedReq
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.ui.MessageDialogFragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.DirectConsultationFragment
import com.daltetix.opd.ui.activity.ui.ui.appointment.SymptomSearchFragment
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.shuhart.stepview.StepView
import io.socket.client.Socket
import org.graylog2.gelfclient.GelfMessageLevel
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DirectConsultationActivity : BaseActivity(),
    MessageDialogFragment.MessageDialogListener, SymptomSearchFragment.SelectionListener,
    DirectConsultationFragment.InteractionListener, PaymentResultWithDataListener {
    lateinit var topToolbar: Toolbar
    /**
     * Position 0 marks symptom search and position 1 marks the member step; every call passes
     * false, so each change is made without animation.
     */
    lateinit var stepView: StepView

    /**
     * Each of these three strings is sent as both the event name and the message text of one log
     * entry.
     */
    private lateinit var paymentSuccessMessage: String
    private lateinit var paymentErrorMessage: String
    private lateinit var directConsultationDoctorListMessage: String

    /**
     * Replaces whatever step is showing with a fresh symptom search. selectedSymptoms keeps its
     * old contents until the next onSelectionChanged clears it.
     */
    override fun onFinish() {
        stepView.go(0, false)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, SymptomSearchFragment.newInstance(""
                                                                      , ""
            ))
            commit()
        }
    }

    /**
     * Holds the Base64 text of an integer consultation id (for example, the encoding of "42"
     * decodes back to 42). While it is null, onPaymentError logs the failure but sends no decline
     * report.
     */
    internal var encodedConsultationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_appointment_activity)

        topToolbar = findViewById(R.id.toolbar2)
        stepView = findViewById(R.id.step_view)

        topToolbar.setTitleTextColor(resources.getColor(R.color.black))
        topToolbar.title = getString(R.string.new_consult)

        paymentSuccessMessage="direct_consultation_doctor_list_payment_success";
        paymentErrorMessage="direct_consultation_doctor_list_payment_fail";
        directConsultationDoctorListMessage = "direct_consultation_doctor_list";


        topToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // here would stack a duplicate symptom search.
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction().run {
                replace(R.id.container, SymptomSearchFragment.newInstance(""
                                                                          , ""
                ))
                commit()
            }
        }
        // Makes the layout shrink when the keyboard opens, so the symptom search and its inputs
        // stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    lateinit var  socket: Socket
    /**
     * Written only by onSelectionChanged and read by onMemberSelected, so the member step always
     * sees the last non-empty selection.
     */
    private val selectedSymptoms = mutableListOf<IdName>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Returns a cancelled result to the caller before the activity closes. The item is
                // still passed to super afterwards.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs the failure first and then, only when a consultation id is known, tells the backend the
     * payment was declined; errorDescription is handed to the observer.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        logManager.log(DeviceLogModel("1.0.28",getString(R.string.app_name),"Android", "prod",paymentErrorMessage,System.currentTimeMillis(), GelfMessageLevel.INFO,"${ErrorMessageParser<Account>().getAccount(this)?.user?.id}"
            , ErrorMessageParser<Account>().getAccount(this)?.user?.email,"${ErrorMessageParser<Account>().getAccount(this)?.user?.id}_${System.currentTimeMillis()}",paymentErrorMessage))
        encodedConsultationId?.let {
            // toInt expects the decoded text to be plain digits.
            var decoded = String(Base64.decode(it, Base64.DEFAULT))
            oyeHelpService.paymentDeclinedReason(PaymentDeclinedReq(consultationId = decoded.toInt())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DirectPaymentDeclinedObserver(this,errorDescription))       }

    }

    /**
     * razorpayPaymentID is not used; all three values come from paymentData, and a null
     * paymentData ends in the NullPointerException inside sendRazorPayCallback.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData?) {
        sendRazorPayCallback(paymentData?.orderId,paymentData?.paymentId,paymentData?.signature)
    }

    /**
     * Emits a socket "request" event addressed to the doctor from the launching intent. The same
     * id goes under both appointment_id and consultation_id. The sender is the stored socket_id
     * preference, or -1 when none is saved. socket is lateinit, so it must be assigned before this
     * call.
     */
    internal fun sendRequest(appointmentId: String?) {
        val account = ErrorMessageParser<Account>().getAccount(this)
        val jsonObject = JSONObject()
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val socketId = sp.getInt("socket_id", -1)

        // getIntExtra yields 0 when the extra is absent; the throw only fires when there is no
        // intent at all.
        jsonObject.put("to", intent?.getIntExtra("doc_id", 0)
            ?: throw NullPointerException())
        jsonObject.put("appointment_id", appointmentId)
        jsonObject.put("consultation_id", appointmentId)
        jsonObject.put("from", socketId)
        jsonObject.put("fromname", account?.user?.firstName)
        jsonObject.put("toname", intent?.getStringExtra("doc_first_name"))
        socket.emit("request", jsonObject)
    }

    /**
     * An empty list keeps the user on this step with a warning. Clearing first means a rejected
     * selection also forgets any earlier one.
     */
    override fun onSelectionChanged(symptoms: List<IdName>) {
        selectedSymptoms.clear()
        if (symptoms.isEmpty()) {
            DialogUtils.showSnackbar("Please select symptoms", this, R.color.red)
        } else {
            selectedSymptoms.addAll(symptoms)
            stepView.go(1, false)
            supportFragmentManager.beginTransaction().run {
                replace(R.id.container, DirectConsultationFragment.newInstance(""
                                                                               , ""
                ))
                commit()
            }
        }
    }

    /**
     * The member id is sent as uhid and the age as bookedFor. The log entry is written before the
     * request starts.
     */
    override fun onMemberSelected(id: String, age: Int?) {
        logManager.log(
            DeviceLogModel("1.0.28",getString(R.string.app_name),"Android", "prod",directConsultationDoctorListMessage,System.currentTimeMillis(), GelfMessageLevel.INFO,"${ErrorMessageParser<Account>().getAccount(this)?.user?.id}"
            , ErrorMessageParser<Account>().getAccount(this)?.user?.email,"${ErrorMessageParser<Account>().getAccount(this)?.user?.id}_${System.currentTimeMillis()}",directConsultationDoctorListMessage))
        val builder = StringBuilder()
        // Joins names with commas and no trailing separator: ["Fever", "Cough"] becomes
        // "Fever,Cough", one name stays as it is, and an empty list gives "".
        selectedSymptoms.forEachIndexed { index, symptom ->
            builder.append(symptom.name)
            if (index < selectedSymptoms.size - 1) {
                builder.append(",")
            }
        }

        // Both doc_id and ARG_CONSULTATION_ID fall back to 0 when the extra is missing; the
        // request runs on the IO scheduler and ConsultationObserver receives the result on the
        // main thread.
        oyeHelpService.createConsultation(ConsultationReq(intent?.getIntExtra(
                "doc_id"
                , 0
        )
                                                              ?: throw NullPointerException()
                                                          , null
                                                          , symptoms = builder.toString()
                                                          , primaryConsultationId = (intent?.getIntExtra(
                "ARG_CONSULTATION_ID"
                , 0
        )
                                                                              ?: throw NullPointerException())
                                                          , uhid = id
                                                          , bookedFor = age)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsultationObserver(this))


    }

    /**
     * Shows an untitled dialog built from a custom layout; the message may be null, which leaves
     * the text view empty.
     */
    internal fun showErrorDialog(message: String?) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(null)
        builder.setView(view)
        val errorText = view.findViewById<TextView>(OpdViewIds.errorText)
        errorText.text = message;
        val dialog = builder.create()
        dialog.show()
        // The OK chip is wired after show, and its listener receives the created dialog, so it can
        // close it.
        view.findViewById<Chip>(OpdViewIds.okButton).setOnClickListener(DialogDismissListener(dialog))
    }

    /**
     * Closes the confirmation, finishes this flow and opens the appointments list, so pressing
     * back from there does not come back here.
     */
    override fun onConfirmed(fragment: DialogFragment) {
        fragment.dismiss()
        finish()
        val intent = Intent(this, MyAppointmentsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds the Razorpay options and opens checkout with this activity as the host. amount is
     * passed through unchanged. Any exception while building the options or opening checkout is
     * reported in a long Toast instead of being thrown.
     */
    internal fun openCheckout(amount: Int?, email: String?, mobile: String?, orderId: String?) {
        val checkout = Checkout()
        try {
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("description","Appointment Charge")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("currency", "INR")
            options.put("order_id", orderId)
            options.put("amount", amount)

            val preFill = JSONObject()
            // A missing email is sent as an empty string, while mobile is put as given; org.json
            // drops a key whose value is null, so a null mobile leaves contact out.
            if (email !=null)preFill.put("email", email) else preFill.put("email","")
            preFill.put("contact", mobile)

            options.put("prefill", preFill)
            checkout.open(this, options)
        } catch (e: Exception) {
            Toast.makeText(this, "Error in payment: " + e.message
                           , Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }

    }

    /**
     * Logs the success, then requires all three Razorpay values. Any null throws before the
     * backend request is built, so no callback is sent.
     */
    private fun sendRazorPayCallback(orderId: String?,paymentId: String?, signature : String?){
        logManager.log(DeviceLogModel("1.0.28",getString(R.string.app_name),"Android", "prod",paymentSuccessMessage,System.currentTimeMillis(), GelfMessageLevel.INFO,"${ErrorMessageParser<Account>().getAccount(this)?.user?.id}"
            , ErrorMessageParser<Account>().getAccount(this)?.user?.email,"${ErrorMessageParser<Account>().getAccount(this)?.user?.id}_${System.currentTimeMillis()}",paymentSuccessMessage))
        val request = RazorPayReq(razorPayOrderId = orderId?:throw  NullPointerException(), razorPayPaymentId = paymentId?:throw  NullPointerException(), razorPaySignature = signature?:throw  NullPointerException());
        oyeHelpService.setRazorPayCallBack(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DirectRazorPayObserver(this));
    }
}
