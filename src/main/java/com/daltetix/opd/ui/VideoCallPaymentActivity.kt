/*
 * Runs a Razorpay checkout for a consultation and reports the outcome to the caller as the
 * activity result. onCreate reads the order, amount and contact extras, picks the log event names
 * from the arg_flow extra, and opens the checkout at once. The checkout answers through
 * onPaymentSuccess, which logs the event and posts the order id, payment id and signature to the
 * backend. It can also answer through onPaymentError, which logs the event, reports the decline
 * when a consultation id exists, and finishes with a FAILURE result. Pressing Up finishes with a
 * CANCELLED result.
 */
package com.daltetix.opd.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.chip.Chip
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.PaymentDeclinedReq
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.ErrorMessageParser
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.graylog2.gelfclient.GelfMessageLevel
import org.json.JSONObject

class VideoCallPaymentActivity: BaseActivity(), PaymentResultWithDataListener {
    lateinit var mTopToolbar: Toolbar
    private var orderId : String? =null
    private var amount : String? =null
    private var patientMobile : String? =null
    private var patientEmail : String? =null
    private var consultationId: String? =null
    /**
     * Callers must pass one of the three known arg_flow values, because the payment callbacks read
     * these lateinit fields.
     */
    private lateinit var paymentSuccessMessage: String
    private lateinit var paymentErrorMessage: String

    /**
     * Shows the dialog_error layout with the given text in its errorText view, and its OK chip
     * dismisses the dialog.
     */
    internal fun displayErrorDialog(text : String) {
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_error,null)
        val mBuilder = AlertDialog.Builder(this)
        mBuilder.setMessage(null)
        mBuilder.setView(mDialogView)
        val errorTextView = mDialogView.findViewById<TextView>(R.id.errorText)
        errorTextView.setText(text)
        val dialog = mBuilder.create()
        dialog.show()
        val okBtn = mDialogView.findViewById<Chip>(R.id.okButton)
        okBtn.setOnClickListener {
            dialog.dismiss()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_report_activity)
        // The inflated layout must contain a toolbar2 view.
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setTitle(getString(R.string.payment))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        orderId=intent?.getStringExtra("order_id")
        amount=intent?.getStringExtra("amount")
        consultationId = intent?.getStringExtra("consultationId")
        patientMobile=intent?.getStringExtra("patient_mobile")
        patientEmail=intent?.getStringExtra("patient_email")
        // The log messages depend on the screen that started the payment
        if(intent?.hasExtra("arg_flow")!!){
            if(intent?.getStringExtra("arg_flow")!!.equals("doctor_list")){
                paymentSuccessMessage = "launch_appointment_direct_payment_success"
                paymentErrorMessage = "launch_appointment_direct_payment_fail"
            }
            else if(intent?.getStringExtra("arg_flow")!!.equals("doctor_profile_patient_end")){
                paymentSuccessMessage = "launch_appointment_doctor_profile_payment_success"
                paymentErrorMessage = "launch_appointment_doctor_profile_payment_fail"
            }
            else if(intent?.getStringExtra("arg_flow")!!.equals("consultation_list_follow_up")){
                paymentSuccessMessage = "launch_appointment_followup_direct_payment_success"
                paymentErrorMessage = "launch_appointment_followup_direct_payment_fail"
            }
        }
        // The amount extra is parsed as a decimal and truncated, so "499.99" becomes 499. A
        // missing amount passes null, while non-numeric text throws here.
        openCheckout(amount?.toDouble()?.toInt(),patientEmail,patientMobile,orderId)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val intent= Intent()
                // Up reports CANCELLED. The caller can tell this apart from a failed payment,
                // which also uses RESULT_CANCELED but with status FAILURE.
                intent.putExtra("PAYMENT_STATUS","CANCELLED")
                setResult(Activity.RESULT_CANCELED,intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the checkout when payment fails. It logs the flow's failure event, then finishes
     * regardless of whether the decline report completes.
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
                ErrorMessageParser<Account>().getAccount(this)?.user?.id.toString(),
                ErrorMessageParser<Account>().getAccount(this)?.user?.email,
                ErrorMessageParser<Account>().getAccount(this)?.user?.id.toString()+"_"+System.currentTimeMillis(),
                paymentErrorMessage
            )
        )
        // The decline is reported only when a consultation id was passed. It is Base64 text of a
        // decimal id, e.g. "NDI=" is sent as 42.
        consultationId?.let {
            oyeHelpService.paymentDeclinedReason(
                PaymentDeclinedReq(null, String(Base64.decode(it, Base64.DEFAULT)).toInt())
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentDeclinedCallback(this, errorDescription))
        }
        val intent = Intent()
        intent.putExtra("PAYMENT_STATUS","FAILURE")
        // The description gets the prefix "Failure ", so a null description becomes "Failure
        // null".
        intent.putExtra("PAYMENT_FAILURE_ERROR", "Failure " + errorDescription)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Called by the checkout on success. It logs the flow's success event and passes the payment
     * details on for backend confirmation.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData?) {
        logManager.log(
            DeviceLogModel(
                "1.0.28",
                getString(R.string.app_name),
                "Android",
                "prod",
                paymentSuccessMessage,
                System.currentTimeMillis(),
                GelfMessageLevel.INFO,
                ErrorMessageParser<Account>().getAccount(this)?.user?.id.toString(),
                ErrorMessageParser<Account>().getAccount(this)?.user?.email,
                ErrorMessageParser<Account>().getAccount(this)?.user?.id.toString()+"_"+System.currentTimeMillis(),
                paymentSuccessMessage
            )
        )
        // The order id, payment id and signature must all be present in paymentData, because each
        // one is unwrapped with !!.
        submitRazorPayCallback(paymentData?.orderId!!,paymentData?.paymentId!!,paymentData?.signature!!)
    }

    /**
     * Builds INR checkout options for the given order and opens the Razorpay checkout over this
     * activity, which gets the outcome through PaymentResultWithDataListener. A null email is
     * prefilled as empty text, and any exception while building or opening is only printed.
     */
    private fun openCheckout(amountAfterTax: Int?, email: String?, phone: String?, orderId: String?) {
        val checkout = Checkout()
        try {
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("description", "Appointment Charge")
            options.put(
                "image",
                "https://s3.amazonaws.com/rzp-mobile/images/rzp.png"
            )
            options.put("currency", "INR")
            options.put("order_id",orderId)
            options.put("amount", amountAfterTax)
            val prefill = JSONObject()
            if(email!=null) {
                prefill.put("email", email)
            }
            else{
                prefill.put("email", "")
            }
            prefill.put("contact", phone)
            options.put("prefill", prefill)
            checkout.open(this, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the order id, payment id and signature to the backend on an IO thread and handles the
     * reply on the main thread in RazorPayCallback.
     */
    private fun submitRazorPayCallback(orderId: String, paymentId: String, signature: String) {
        val razorPayReq = RazorPayReq(orderId, paymentId, signature)
        oyeHelpService.setRazorPayCallBack(razorPayReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RazorPayCallback(this))
    }
}
