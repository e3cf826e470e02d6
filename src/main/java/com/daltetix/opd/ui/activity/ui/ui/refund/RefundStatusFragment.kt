/*
 * Shows one consultation's details, payment state and refund controls, laid out differently for
 * the patient and doctor roles stored in the default shared preferences. newInstance puts the
 * consultation id into the arguments, onCreate reads it and the role, and onCreateView inflates
 * the binding and wires listeners and an empty call log list. onActivityCreated then gets
 * RefundViewModel, observes its six results, and only after that asks it to load the consultation.
 * The observer and listener classes are each handed this fragment, so they can reach its internal
 * fields and its bind and dialog methods.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.chip.Chip
import com.daltetix.opd.R
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.ConsultationCallLog
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.RefundStatusFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.AddNewPrescriptionActivity
import com.daltetix.opd.ui.adapter.CallLogAdapter
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements FragmentCallbacks, and onAttach requires the host context to implement
 * FragmentInteractionListener.
 */
class RefundStatusFragment : Fragment(),FragmentCallbacks {

    /**
     * Assigned in onAttach from the host context; attaching to any other host throws before this
     * could stay null.
     */
    internal var listener: FragmentInteractionListener? = null
    @Inject
    lateinit var oyeHelpService: OyeHelpService
    /**
     * Copied from the consultation's transactionID in bindConsultationDetails for both the patient
     * and doctor roles; it stays 0 until a consultation is bound or when the role is neither of
     * those.
     */
    internal var transactionId = 0
    internal var prescriptionBitmap: Bitmap? = null
    /**
     * Set in onCreate to a role-specific string and passed to DialogUtils.trackScreen.
     */
    private var endConsultationTitle: String? = null
    private var callLogAdapter: CallLogAdapter? = null

    /**
     * Built with this fragment when the fragment is constructed and handed to CallLogAdapter in
     * onCreateView.
     */
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Starts as an empty ArrayList in onCreateView and is replaced by the consultation's own call
     * history list when that list is non-empty.
     */
    lateinit var callHistoryList: List<ConsultationCallLog>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView, before any listener or observer registered by this class can run.
     */
    var binding by autoCleared<RefundStatusFragmentBinding>()
    internal lateinit var viewModel: RefundViewModel
    /**
     * Replaced in onCreate by the "CONSULTATION_ID" argument; it becomes null when newInstance was
     * given a null id, and then no load is requested.
     */
    internal var consultationId: String? = ""
    internal var refundFlag: Boolean? = false
    internal var approveFlag: Boolean? = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment through the injected factory, so its results
        // outlive a recreated view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RefundViewModel::class.java)
        // Each observer is tied to viewLifecycleOwner, not to the fragment, so updates stop once
        // the view and its binding are gone and resume with a new view.
        viewModel.acceptRejectResult.observe(viewLifecycleOwner,
            RefundStatusObserver(this))
        viewModel.consultationResult.observe(viewLifecycleOwner,
            ConsultationObserver(this))
        viewModel.invoiceResult.observe(viewLifecycleOwner,
            ContentFileObserver(this))
        viewModel.secondInvoiceResult.observe(viewLifecycleOwner,
            ContentOpenObserver(this))
        viewModel.patientRefundResult.observe(viewLifecycleOwner,
            RefundRequestedObserver(this))
        viewModel.doctorRefundResult.observe(viewLifecycleOwner,
            RefundInitiatedObserver(this))
        // The load is requested only after all observers are registered, so the consultation
        // result reaches ConsultationObserver instead of arriving before anyone listens.
        consultationId?.let {
            viewModel.loadConsultation(it)
        }
    }

    /**
     * Rejects any host that does not implement FragmentInteractionListener by throwing a
     * RuntimeException during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing in this block runs without arguments: the role is not read, no options menu is
        // requested and no screen is tracked.
        arguments?.let {
            consultationId = it.getString("CONSULTATION_ID")
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The role defaults to 0 when not stored. Only patientType is tested here, so every
            // other role value, doctor or not, gets the options menu and the doctor title.
            val curRole = preferences.getInt(Constants.Keys.roleTypeKey, 0)
            if (curRole == Constants.Keys.patientType){
                setHasOptionsMenu(false)
                endConsultationTitle = getString(R.string.patient_end_consultation_detail)
                // endConsultationTitle was assigned on the previous line, so the !! cannot throw
                // here.
                DialogUtils.trackScreen(requireActivity(),endConsultationTitle!!)
            }else{
                setHasOptionsMenu(true)
                endConsultationTitle = getString(R.string.doctor_end_consultation_detail)
                DialogUtils.trackScreen(requireActivity(),endConsultationTitle!!)
            }
        }
    }

    /**
     * Called only for roles that requested an options menu in onCreate, so patients never see the
     * report action.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.report_action_menu, menu)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val dataBinding = DataBindingUtil.inflate<RefundStatusFragmentBinding>(
            inflater, R.layout.refund_status_fragment, container, false
        )

        binding = dataBinding
        // The remarks, approve and reject listeners all receive this fragment rather than the
        // binding, so they can read whatever state it holds when they fire.
        binding.etRemarks.addTextChangedListener(RemarksTextWatcher(this))
        binding.etRemarks.setOnFocusChangeListener(RemarksFocusListener(this))
        binding.rejectButton.setOnClickListener(RejectRefundClickListener(this))
        binding.approveButton.setOnClickListener(ApproveClickListener(this))
        // DisallowInterceptTouchListener is passed as a single shared instance with no reference
        // to this fragment.
        binding.etRemarks.setOnTouchListener(DisallowInterceptTouchListener)
        callHistoryList = ArrayList()
        // When the fragment has no context the adapter stays null, so the RecyclerView gets no
        // adapter and the submitList calls below and in bindConsultationDetails do nothing.
        callLogAdapter = context?.let {
            CallLogAdapter(
                dataBindingComponent,
                appExecutors,
                CallLogItemAction,
                it
            )
        }
        binding.rvCallLogList.adapter = callLogAdapter
        // Submits the empty list first; bindConsultationDetails later swaps in the consultation's
        // call history.
        callLogAdapter?.submitList(callHistoryList)


        return binding.root
    }

    /**
     * The report item opens AddNewPrescriptionActivity; if no consultation has loaded yet, the
     * extra is null. The super result is returned, so the click is not marked as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.report -> {
                val intent = Intent(activity, AddNewPrescriptionActivity::class.java)
                // The patient, the consultation's sender, is sent under the "TO_USER_ID" key.
                intent.putExtra("TO_USER_ID", viewModel.consultationResult.value?.data?.fromUser?.id)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the patient's refund request dialog from dialog_request_refund. If the fragment has
     * no context, builder and dialog are null and nothing is shown, though listeners are still
     * attached to the inflated view.
     */
    internal fun showRequestRefundDialog(consultation: Consulatation?) {
        val builder: AlertDialog.Builder?
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_request_refund, null)
        builder = context?.let { AlertDialog.Builder(it).setMessage(null).setView(view) }
        view.findViewById<AppCompatEditText>(R.id.etRemarks).hint = context?.getString(R.string.hint_request_refund_reason)
        val dialog: AlertDialog? = builder?.create()
        // The dialog is shown before its buttons get listeners; both steps run on the UI thread in
        // one call, so no click can arrive in between.
        dialog?.show()
        val close = view.findViewById<Chip>(R.id.cancelButton)
        // Cancel only dismisses the dialog; when dialog is null, DismissClickListener receives
        // null.
        close.setOnClickListener(DismissClickListener(dialog))
        val remark = view.findViewById<AppCompatEditText>(R.id.etRemarks)
        remark.addTextChangedListener(RefundStatusRemarkTextWatcher(view))
        val submit = view.findViewById<Chip>(R.id.requestButton)
        // RefundClickListener gets the fragment, the dialog's view, the consultation and the
        // dialog, so it can read the entered remark and close the dialog itself.
        submit.setOnClickListener(
            RefundClickListener(
                this,
                view,
                consultation,
                dialog
            )
        )
        // Looks up the same etRemarks view as remark above and adds a focus listener to it.
        val remarkText = view.findViewById<AppCompatEditText>(R.id.etRemarks)
        remarkText.setOnFocusChangeListener(RefundStatusRemarkFocusListener(view))
    }

    /**
     * Fills the whole screen from one consultation and decides which refund, invoice and remark
     * controls are visible. It can run again for each new consultation result, because it sets
     * both the visible and the gone state for most views it touches and rebinds the click
     * listeners at the end.
     */
    internal fun bindConsultationDetails(consultation: Consulatation?) {

        binding.tvConsultationDetail.setText(getString(R.string.consultation_details))
        binding.tvPaymentDetailTextView.setText(getString(R.string.payment_details))
        binding.remark.setText(getString(R.string.enter_your_remark))
            // The role is read again from the preferences on each bind rather than kept from
            // onCreate.
            val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            val curRole = preferences.getInt(Constants.Keys.roleTypeKey, 0)
        // Patients see the other party's photo, circle-cropped. A null profileImageUrl loads the
        // bundled doctor drawable, and a failed load falls back to R.drawable.profile.
        if (curRole == Constants.Keys.patientType){
            binding.imageView5.visibility = View.VISIBLE
            if (consultation?.profileImageUrl != null){
                Glide.with(binding.root)
                    .load(consultation?.profileImageUrl)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageView5)
            }
            else
            {
                Glide.with(binding.root)
                    .load(R.drawable.ic_male_doctor)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imageView5)
            }
            // For patients the first line names bookedFor when present, otherwise fromUser, then a
            // blank line, then toUser's name, for example "Patient : A B", a blank line, then "C
            // D".
            if (consultation?.bookedFor != null){
                binding.tvPatienName.text = "Patient : " + "${consultation?.bookedFor?.firstName} ${consultation?.bookedFor?.last_name}" + "\n\n" + "${consultation?.toUser?.firstName} ${consultation?.toUser?.last_name}"
            }
            else
            {
                binding.tvPatienName.text = "Patient : " + "${consultation?.fromUser?.firstName} ${consultation?.fromUser?.last_name}" + "\n\n" + "${consultation?.toUser?.firstName} ${consultation?.toUser?.last_name}"
            }
        }
        else
        {
            if (consultation?.bookedFor != null){
                binding.tvPatienName.text = "${consultation?.bookedFor?.firstName} ${consultation?.bookedFor?.last_name}"
            }
            else
            {
                binding.tvPatienName.text = "${consultation?.fromUser?.firstName} ${consultation?.fromUser?.last_name}"
            }
            binding.imageView5.visibility = View.GONE
            // Age and gender always come from fromUser, even when the name shown above is from
            // bookedFor.
            val dob = consultation?.fromUser?.dob
            var age = 0
            // age stays 0 when the birth date is empty, unparseable or in the future, and then
            // only the gender is shown.
            if (!dob.isNullOrEmpty()){
                age = calculateAgeFromDob(consultation?.fromUser?.dob)
            }
            val gen = consultation?.fromUser?.gender
            if (!gen.isNullOrEmpty()) {
                binding.tvGender.visibility = View.VISIBLE
                if (age > 0)
                    // For example age 34 and gender "Male" gives "34 years, Male".
                    binding.tvGender.text = "$age years, ${consultation?.fromUser?.gender}"
                else
                    binding.tvGender.text = "${consultation?.fromUser?.gender}"
            } else {
                binding.tvGender.visibility = View.GONE
            }
        }

        binding.tvSpecialization.visibility =
            if (curRole == Constants.Keys.patientType) View.VISIBLE else View.GONE
        // The first specialization name, or an empty string, followed by ",hospital, city" only
        // when both hospital name and city are non-null. Specialization S, hospital H and city C
        // give "S,H, C"; with a null city it is just "S".
        binding.tvSpecialization.text =
                ("${consultation?.specializations?.firstOrNull()?.name ?: ""}" + if (consultation?.hospital?.name != null) {
                    if (consultation?.hospital?.city != null) ",${consultation?.hospital?.name}, ${consultation?.hospital?.city}" else ""
                } else {
                    "" })

        // When the type is null the view keeps whatever text it already had.
        if (consultation?.consultation_type!=null) {
            binding.tvConsultationType.text = "${consultation?.consultation_type}"
        }
        // The first parse reads the trailing zone offset, so the hh:mm a time is shown in the
        // device's time zone. It runs inside the try below.
        val inputPattern = "yyyy/MM/dd HH:mm:ss Z"
        var inputFormat = SimpleDateFormat(inputPattern)
        // This second pattern has no zone, and SimpleDateFormat.parse(String) stops before the
        // trailing offset, so the day shown is the string's own calendar day, while the time comes
        // from the zone-aware parse above.
        val inputPattern2 = "yyyy/MM/dd hh:mm:ss"
        val inputFormat2 = SimpleDateFormat(inputPattern2)

        val outputPattern = "EEE , d MMM yyyy"
        val outputFormat = SimpleDateFormat(outputPattern)
        try {
            val zonedDate = inputFormat.parse(consultation?.utcStartTime)
            val timeFormat = SimpleDateFormat("hh:mm a").format(zonedDate)
            val date = inputFormat2.parse(consultation?.utcStartTime)
                // The shown text joins the two results as "<EEE , d MMM yyyy> , <hh:mm a>".
                val str = outputFormat.format(date)
                binding.tvAppointmentDate.text = str +" , " +timeFormat



        } catch (e: Exception) {
            // Any failure, such as a null or differently shaped utcStartTime, is caught and the
            // date view keeps its previous text.
            e.printStackTrace()
        }

        try {
            // Only the exact values "Video" and "video" count as a video call; any other value,
            // including null, takes the in-person branch.
            if (consultation?.tool != null && (consultation?.tool == "Video" || consultation?.tool == "video")) {
                // Three labels are possible: "(Direct)" when there is a duration but no
                // appointment, a plain label when there is a duration and a positive appointment
                // id, and otherwise a duration of 0, which formats as "00 Mins 00 Secs".
                if (consultation?.duration != null && consultation?.appointmentId == null) {
                    // Html.fromHtml turns &nbsp; into a non-breaking space so the label and the
                    // duration stay on one line.
                    binding.call.text = Html.fromHtml("VIDEOCALL(Direct)&nbsp;" + "DURATION: ${(formatDuration(consultation?.duration!!))}")
                    binding.call.visibility = View.VISIBLE
                    binding.appointment.visibility = View.GONE
                } else if (consultation?.duration != null && consultation?.appointmentId != null && consultation?.appointmentId!!.toInt() > 0) {
                    binding.call.text = Html.fromHtml("VIDEOCALL ${("DURATION: ${formatDuration(consultation?.duration!!)}")}")
                    binding.call.visibility = View.VISIBLE
                    binding.appointment.visibility = View.GONE
                } else {
                    binding.call.text = Html.fromHtml("VIDEOCALL ${("DURATION: ${formatDuration(0L)}")}")
                    binding.call.visibility = View.VISIBLE
                    binding.appointment.visibility = View.GONE
                }

                // The charge is set only for the primary and follow-up types, compared
                // case-insensitively with the string resources. Here the consultation is
                // force-unwrapped, so it must be non-null.
                if (consultation!!.consultation_type.equals(getString(R.string.primary), true) || consultation.consultation_type.equals(getString(R.string.follow_up), true)) {
                    if (consultation.amount!=null && consultation.amount!! > 0)
                        // Concatenating the Spanned with a String uses its toString, so the text
                        // is plain; a null or non-positive amount shows "₹ 0".
                        binding.tvConsultationCharges.text = "Consultation Charge : " + Html.fromHtml(" \u20B9 ${"${consultation.amount}"}")
                    else
                        binding.tvConsultationCharges.text = "Consultation Charge : " + Html.fromHtml(" \u20B9 0")
                }
            }
            else {
                binding.appointment.text = Html.fromHtml("IN-PERSON&nbsp;&nbsp;")
                binding.appointment.visibility = View.VISIBLE
                binding.call.visibility = View.GONE
                // The in-person charge follows the same rule as the video branch: null or
                // non-positive amounts show "₹ 0", positive ones show the amount.
                if (consultation!!.consultation_type.equals(getString(R.string.primary), true) || consultation.consultation_type.equals(getString(R.string.follow_up), true)) {
                    if (consultation.amount == null) {
                        binding.tvConsultationCharges.text =
                            "Consultation Charge : " + Html.fromHtml(" \u20B9 0")
                    } else if (consultation.amount!! > 0) {
                        binding.tvConsultationCharges.text =
                            "Consultation Charge : " + Html.fromHtml(" \u20B9 ${consultation.amount}")
                    } else {
                        binding.tvConsultationCharges.text =
                            "Consultation Charge : " + Html.fromHtml(" \u20B9 0")
                    }
                }
            }

        }catch (e: ParseException){
            e.printStackTrace()}

        // With a null id the view keeps its state from the layout or from an earlier bind.
        if (consultation?.id!=null) {
            binding.tvConsultationId.visibility = View.VISIBLE
            binding.tvConsultationId.text = "Consultation Id: ${consultation?.id.toString()}"
        }

            // A primary consultation id is shown only when it is greater than 0; null, 0 and
            // negative values hide it.
            if (consultation?.primaryConsultationID != null && consultation?.primaryConsultationID!! > 0){
                binding.tvPrimaryConsultationId.visibility = View.VISIBLE
                binding.tvPrimaryConsultationId.text =  "Primary Consultation Id: ${consultation?.primaryConsultationID.toString()}"
            }
            else{
                binding.tvPrimaryConsultationId.visibility = View.GONE
            }

            // Any non-null appointment id is shown, including 0, unlike the video branch above,
            // which needs it to be greater than 0.
            if (consultation?.appointmentId != null){
                binding.tvappointmentId.visibility = View.VISIBLE
                binding.tvappointmentId.text =  "Appointment Id: ${consultation?.appointmentId}"
            }
            else{
                binding.tvappointmentId.visibility = View.GONE
            }

            // Patient layout: stores the transaction id, shows the invoice and refund area and
            // hides the doctor's.
            if (curRole == Constants.Keys.patientType) {
                if (consultation != null) {
                    transactionId = consultation.transactionID
                }
                binding.doctorRefundLayout.visibility = View.GONE
                binding.patientInvoiceRefundLayout.visibility = View.VISIBLE
                if (consultation != null) {
                    // The only patient branch that can show the refund request button: status
                    // "Paid", refundable, a callStatus other than exactly "Active" (the match is
                    // case-sensitive) and canRequestRefund true. Every other branch hides it
                    // together with the remark, approve and reject controls. canBeRefunded is
                    // force-unwrapped, so it must be non-null whenever these branches are tested.
                    if (consultation.refundStatus == "Paid" && consultation.canBeRefunded!!) {
                        if (consultation.callStatus.equals("Active",false)) {
                            binding.patientRefund.visibility = View.GONE
                        } else if (consultation.canRequestRefund != null && consultation.canRequestRefund!!) {
                            binding.patientRefund.visibility = View.VISIBLE
                        } else {
                            binding.patientRefund.visibility = View.GONE
                        }
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                    }  else if (consultation.refundStatus == "Paid" && !consultation.canBeRefunded!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Requested" && !consultation.canBeRefunded!! && consultation.isSystemInitiated != null && consultation.isSystemInitiated!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Requested" && consultation.canBeRefunded!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Requested" && !consultation.canBeRefunded!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Initiated" && !consultation.canBeRefunded!! && consultation.isSystemInitiated != null && consultation.isSystemInitiated!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Initiated" && consultation.canBeRefunded!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Initiated" && !consultation.canBeRefunded!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Request Rejected" && !consultation.canBeRefunded!!) {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else {
                        binding.patientRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    }
                    // isInvoiceGenerated is force-unwrapped, so it must be non-null; the invoice
                    // button is visible only when it is true.
                    if (consultation.isInvoiceGenerated!!) {
                        binding.invoice.visibility = View.VISIBLE
                    } else {
                        binding.invoice.visibility = View.GONE
                    }
                }
            }
            else if (curRole == Constants.Keys.doctorType) {
                if (consultation != null) {
                    transactionId = consultation.transactionID
                }
                binding.patientInvoiceRefundLayout.visibility = View.GONE
                binding.doctorRefundLayout.visibility = View.VISIBLE
                if (consultation != null) {
                    // The doctor's initiate-refund button appears only for "Paid" and refundable
                    // consultations whose call is not exactly "Active".
                    if (consultation.refundStatus == "Paid" && consultation.canBeRefunded!!) {
                        if (consultation.callStatus.equals("Active",false)) {
                            binding.doctorRefund.visibility = View.GONE
                        } else {
                            binding.doctorRefund.visibility = View.VISIBLE
                        }
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    }
                    else if (consultation.refundStatus == "Paid" && !consultation.canBeRefunded!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Requested" && !consultation.canBeRefunded!! && consultation.isSystemInitiated != null && consultation.isSystemInitiated!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Requested" && !consultation.canBeRefunded!! && consultation.canBeAcceptedRejected != null && consultation.canBeAcceptedRejected!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.VISIBLE
                        binding.rejectButton.visibility = View.VISIBLE
                        binding.iTvRemark.visibility = View.VISIBLE
                        binding.etRemarks.visibility = View.VISIBLE
                        binding.remark.visibility = View.VISIBLE
                    } else if (consultation.refundStatus == "Refund Requested" && !consultation.canBeRefunded!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Initiated" && !consultation.canBeRefunded!! && consultation.isSystemInitiated != null && consultation.isSystemInitiated!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Initiated" && !consultation.canBeRefunded!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else if (consultation.refundStatus == "Refund Request Rejected" && !consultation.canBeRefunded!!) {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    } else {
                        binding.doctorRefund.visibility = View.GONE
                        binding.approveButton.visibility = View.GONE
                        binding.rejectButton.visibility = View.GONE
                        binding.iTvRemark.visibility = View.GONE
                        binding.etRemarks.visibility = View.GONE
                        binding.remark.visibility = View.GONE
                    }
                }
            }

        // System-initiated statuses get "(System)" appended, for example "Payment Status:
        // Paid(System)". The HTML is passed through toString, so the bold tags are parsed out and
        // the text is unstyled.
        if (!consultation?.refundStatus.isNullOrEmpty() && consultation?.isSystemInitiated != null && consultation.isSystemInitiated!!) {
            binding.refundStatus.text = Html.fromHtml("<b>Payment Status: ${consultation?.refundStatus}(System)</b>").toString()
        } else if (!consultation?.refundStatus.isNullOrEmpty()) {
            binding.refundStatus.text = Html.fromHtml("<b>Payment Status: ${consultation?.refundStatus}</b>").toString()
        }

        // Each remark line is shown only when non-empty and prefixed with who wrote it.
        if (!consultation?.patientRemark.isNullOrEmpty()) {
            binding.patientRemark.visibility = View.VISIBLE
            binding.patientRemark.text = "Patient Remark: ${consultation?.patientRemark}"
        } else {
            binding.patientRemark.visibility = View.GONE
        }

        if (!consultation?.doctorRemark.isNullOrEmpty()) {
            binding.doctorRemark.visibility = View.VISIBLE
            binding.doctorRemark.text = "Doctor Remark: ${consultation?.doctorRemark}"
        } else {
            binding.doctorRemark.visibility = View.GONE
        }

        // Runs after the status branches and overrides them: a follow-up with a null or
        // non-positive amount always hides the current role's refund button. The else covers
        // doctors and any other non-patient role.
        if (consultation?.consultation_type.equals(getString(R.string.follow_up), true)) {
            if (consultation?.amount!=null) {
                if (consultation.amount!! <= 0) {
                    if (curRole == Constants.Keys.patientType) {
                        binding.patientRefund.visibility = View.GONE
                    } else {
                        binding.doctorRefund.visibility = View.GONE
                    }
                }
            }
            else{
                if (curRole == Constants.Keys.patientType) {
                    binding.patientRefund.visibility = View.GONE
                } else {
                    binding.doctorRefund.visibility = View.GONE
                }
            }
        }

        // The list is replaced only when the consultation carries at least one call; a null or
        // empty list keeps whatever was shown before.
        if (consultation?.callHistoryList != null && consultation.callHistoryList?.size!! > 0) {
            callHistoryList = consultation.callHistoryList!!
            callLogAdapter?.submitList(callHistoryList)
            // A full notifyDataSetChanged follows submitList, so every row is rebound with the new
            // list.
            callLogAdapter?.notifyDataSetChanged()
        }

        // Listeners are rebuilt on every bind so that clicks act on the latest consultation. Each
        // gets this fragment and the consultation, which may be null.
        binding.invoice.setOnClickListener(AcceptClickListener(this,consultation))
        binding.patientRefund.setOnClickListener(RejectClickListener(this,consultation))
        binding.doctorRefund.setOnClickListener(ViewClickListener(this,consultation))
    }

    /**
     * Expects milliseconds. Hours wrap at 24, so whole days are dropped: 90,061,000 ms is 25 h 1 m
     * 1 s and formats as "1 Hours 01 Mins 01 Secs". 65,000 ms gives "01 Mins 05 Secs", 5,000 ms
     * gives "00 Mins 05 Secs", and 0 gives "00 Mins 00 Secs".
     */
    private fun formatDuration(duration: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt() % 24
        val min = TimeUnit.MILLISECONDS.toMinutes(duration).toInt() % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(duration).toInt() % 60
        return if (hours > 0) {
            String.format("%d Hours %02d Mins %02d Secs", hours, min, sec)
        } else if (min > 0) {
            String.format("%02d Mins %02d Secs", min, sec)
        } else if (sec > 0) {
            String.format("00 Mins %02d Secs", sec)
        } else
            "00 Mins 00 Secs"
    }

    /**
     * Builds the invoice dialog from dialog_invoice and hands its three actions to listener
     * classes. When the fragment has no context, no dialog is created or shown.
     */
    internal fun showInvoiceDialog(consultation: Consulatation?) {
        val builder: AlertDialog.Builder?
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_invoice, null)
        builder = context?.let { AlertDialog.Builder(it).setMessage(null).setView(view) }
        var dialog = builder?.create()
        // The window background is made transparent so only the layout's own background shows
        // around the content.
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.show()
        val close = view.findViewById<TextView>(R.id.cancelTextView)
        close.setOnClickListener(DialogCloseListener(dialog))
        val invoice = view.findViewById<ClickToSelectEditText>(R.id.view_invoice)
        // DownloadInvoiceClickListener and ConfirmRefundListener both get the fragment, the
        // consultation and the dialog, so they can act on the consultation and close the dialog.
        invoice.setOnClickListener(
            DownloadInvoiceClickListener(
                this,
                consultation,
                dialog
            )
        )
        val download = view.findViewById<TextView>(R.id.download)
        download.setOnClickListener(
            ConfirmRefundListener(
                this,
                consultation,
                dialog
            )
        )

    }

    /**
     * Takes a calendar year, a 1-based month and a day of month. It returns whole years between
     * that date and today, minus one when this year's birthday has not yet come, and throws
     * IllegalArgumentException for a future date.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        val today = GregorianCalendar()
        val year1 = today[GregorianCalendar.YEAR]
        val month1 = today[GregorianCalendar.MONTH]
        val day1 = today[GregorianCalendar.DATE]
        // - 1 since Calendar's January == 0
        val dob = GregorianCalendar(year, month, 1)
        // The date is set again with a 0-based month, so the month and day compared below use the
        // same numbering as today's Calendar fields.
        dob[year, month - 1] = day
        // For example, a person born in year Y is counted as 30 in year Y+30 only once today's
        // month and day have reached the birth month and day; before that the result is 29.
        var age = year1 - dob[GregorianCalendar.YEAR]
        if (month1 < dob[GregorianCalendar.MONTH] || month1 == dob[GregorianCalendar.MONTH] &&
            day1 < dob[GregorianCalendar.DATE]
        ) {
            age--
        }
        if (age < 0) throw IllegalArgumentException("Age < 0")
        return age
    }

    /**
     * Parses a "yyyy-MM-dd" birth date and converts the deprecated Date getters (years since 1900,
     * a 0-based month) into what calculateAge expects. Any parse failure or the future-date
     * exception from calculateAge is caught and 0 is returned, which bindConsultationDetails
     * treats as no known age.
     */
    private fun calculateAgeFromDob(dob:String?):Int{
        val inputPattern = "yyyy-MM-dd"
        val inputFormat = SimpleDateFormat(inputPattern)
        var age = 0
        try {
            val date = inputFormat.parse(dob)
            try {
                if (date.month + 1 > 0) {
                    if (date.date > 0) {
                        if (date.year + 1900 > 0) {
                            age = calculateAge(
                                (date.year + 1900),
                                (date.month + 1),
                                (date.date)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return age
    }

    /**
     * Shows the bitmap in a zoomable SubsamplingScaleImageView inside a centered dialog that spans
     * the full width.
     */
    internal fun showPrescriptionImage(bitmap: Bitmap) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_report_prescription_view, null)
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setView(view)
        val reportImageView = view.findViewById<SubsamplingScaleImageView>(R.id.reportImageView)
        reportImageView.setImage(ImageSource.bitmap(bitmap))
        val dialog = alertDialog.create()
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        // Requested before show() because a window feature must be set before the dialog installs
        // its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val closeButton = view.findViewById<AppCompatButton>(R.id.closeBtn)
        // The close button dismisses the dialog through StrictDismissClickListener, which receives
        // the non-null dialog.
        closeButton.setOnClickListener( StrictDismissClickListener(dialog));
        dialog.show()
    }

    /**
     * Works like showRequestRefundDialog but uses dialog_initiate_refund, its own hint,
     * DialogCloseListener for cancel and RefundSubmitClickListener for the initiate button.
     */
    internal fun showInitiateRefundDialog(consultation: Consulatation?) {
        val builder: AlertDialog.Builder?
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_initiate_refund, null)
        builder = context?.let { AlertDialog.Builder(it).setMessage(null).setView(view) }
        view.findViewById<AppCompatEditText>(R.id.etRemarks).hint = context?.getString(R.string.hint_initiate_refund_reason)
        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
        val close = view.findViewById<Chip>(R.id.cancelButton)
        close.setOnClickListener(DialogCloseListener(dialog))
        val remark = view.findViewById<AppCompatEditText>(R.id.etRemarks)
        remark.addTextChangedListener(RemarkTextWatcher(view))
        val submit = view.findViewById<Chip>(R.id.initiateButton)
        submit.setOnClickListener(
            RefundSubmitClickListener(
                this,
                view,
                consultation,
                dialog
            )
        )
        // This is the same etRemarks view found for the text watcher above; RemarkFocusListener
        // also receives the dialog view.
        val remarkText = view.findViewById<AppCompatEditText>(R.id.etRemarks)
        remarkText.setOnFocusChangeListener(RemarkFocusListener(view))
    }

    /**
     * Adds nothing beyond the super call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The host activity must implement this interface; onAttach throws otherwise.
     */
    interface FragmentInteractionListener {
        fun onFragmentAction()
    }

    companion object {
        /**
         * The arguments bundle is always set, so onCreate always reads the role. With a null id
         * the key is simply absent, getString returns null and no consultation is loaded.
         */
        fun newInstance(consultationId: String?) = RefundStatusFragment().apply {
            val args = Bundle()
            if (consultationId != null) {
                args.putString("CONSULTATION_ID", consultationId)
            }
            arguments = args
        }
    }
}
