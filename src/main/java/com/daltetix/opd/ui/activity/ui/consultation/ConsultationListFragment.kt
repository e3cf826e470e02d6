/*
 * Shows a paged, filterable list of past consultations and offers dialogs for acting on one of
 * them. onCreateView inflates the binding, sets up the sub-filter row and swipe refresh, and
 * starts the debounced search. onActivityCreated then wires the view model, list adapter, scroll
 * pager, LiveData observers and chip listeners before the first loads. Every filter change follows
 * the same reset: clear consultations, notify the adapter, drop listResponse, rebuild
 * filterParams, and call loadAllConsultations. Pages come back through the consultationList
 * observer, and the scroll listener asks for the next page with the same filterParams. Results
 * from the refund status and payment screens come back through onActivityResult.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.chip.Chip
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.ConsultationListRes
import com.daltetix.opd.api.model.ConsultationReq
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.ConsultationListFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.RefundStatusActivity
import com.daltetix.opd.ui.adapter.PreviousConsultationAdapter
import com.daltetix.opd.ui.adapter.SymptomAdapter
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Socket
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class ConsultationListFragment : Fragment(), FragmentCallbacks {

    /**
     * Set only in the date picker callback, and they decide which of start_date and end_date go
     * into filterParams. Unchecking the range chip clears isEndDateSet.
     */
    internal var isStartDateSet: Boolean = false
    internal var isEndDateSet: Boolean = false
    internal var selectedConsultation: Consulatation? = null
    /**
     * Assigned only in the date picker callback and read only when the matching isStartDateSet or
     * isEndDateSet flag is true, so it is never read before assignment. It holds year-month-day
     * with no zero padding: month index 2 and day 5 end in "-3-5".
     */
    internal lateinit var slotDateStartDate: String
    internal lateinit var slotDateEndDate: String
    internal var startDate: Date? = null
    internal var endDate: Date? = null
    /**
     * Nullable, but the range chip always sets it and showDatePicker unwraps it with a non-null
     * assertion.
     */
    internal var isDateRangeMode: Boolean? = false
    internal lateinit var mActivity: BaseActivity
    /**
     * True only while the last delivered page has a next link. The scroll listener clears it once
     * it asks for a page, so one response starts at most one further page request.
     */
    var isPaging = false
    internal var selectedDate: Date? = null
    internal var filterPatientName: String? = null
    internal var filterTypeName: String? = null
    internal var filterDoctorName: String? = null
    internal var filterConsultationId: String? = null
    internal var filterSpecialty: String? = null
    internal var filterStatus: String? = null
    internal var searchQuery: String? = null
    internal var filterDate: String? = null
    internal var filterType: Int? = 0
    internal var filterSlot: String? = null
    /**
     * The one list backing the adapter. Each page is appended to it, and every reset clears it in
     * place, so the adapter always holds this same object.
     */
    val consultations: MutableList<Consulatation> = ArrayList()
    /**
     * Replaced as a whole each time the view model delivers the user list.
     */
    private var subFilters: MutableList<IdName> = ArrayList()
    /**
     * Filter of the list currently shown, passed with the next link when paging so later pages ask
     * for the same thing. Each filter change replaces or clears it.
     */
    internal var filterParams: HashMap<String, String> = hashMapOf()

    @Inject
    lateinit var appExecutors: AppExecutors

    private var title: String? = null

    /**
     * Last page delivered since the last reset, or null if none has arrived. The scroll listener
     * needs its next link, and swipe refresh is ignored while it is null.
     */
    var listResponse: ConsultationListRes? = null

    private var bindingComponent: DataBindingComponent = DataBindingComponentImpl(this)
    var binding by autoCleared<ConsultationListFragmentBinding>()

    /**
     * Created in onCreateView, before any observer or lifecycle callback below uses it.
     */
    lateinit var userFilterAdapter: SymptomAdapter

    /**
     * Created in onActivityCreated. onResume and the filter listeners use it, and they run after
     * that.
     */
    lateinit var adapter: PreviousConsultationAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: ConsultationViewModel

    private var prescriptionBitmap: Bitmap? = null

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    /**
     * A payment result triggers emitRequest only when both of these are non-null.
     */
    internal var pendingPaymentId: String? = null
    internal var selectedDoctor: DocttorProfile? = null
    /**
     * Set when a refund is submitted. The second refundStatus observer consumes it once and nulls
     * it, so only that submission opens the status screen.
     */
    private var refundConsultation: Consulatation? = null
    /**
     * Kept so onDestroyView can stop the search stream that setupSearch starts.
     */
    private var searchDisposable: Disposable? = null

    @Inject
    lateinit var socket: Socket

    /**
     * Uses binding, so it depends on onCreateView having already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and built by the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            ConsultationViewModel::class.java
        )
        // SEARCH SETUP
        var role = PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.USER_TYPE_KEY, 0)
        // The role comes from default shared preferences and falls back to 0. Doctors search
        // patients, and any other role searches doctors or consultation ids.
        if (role == Constants.USER_TYPE_DOCTOR) {
            binding.searchView.queryHint =
                "Search Patient..."
        } else {
            binding.searchView.queryHint =
                "Search Doctor or Consultation ID..."
        }
        // The role is also handed to the list adapter, and the action handler receives this
        // fragment.
        adapter = PreviousConsultationAdapter(bindingComponent, appExecutors, role,
            ConsultationActionHandler(this), context)
        binding.rvList.adapter = adapter
        // No item animations run when the list is cleared and refilled.
        binding.rvList.itemAnimator = null
        // The cast requires the layout to give rvList a LinearLayoutManager. Any other manager
        // throws a ClassCastException here.
        val currentLayoutManager = binding.rvList.layoutManager as LinearLayoutManager
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Before any page has arrived there is no next link to follow.
                val response = listResponse ?: return
                // Loads more only when the last loaded row is visible: with 20 rows, position 19.
                // isPaging stays false until the next page arrives and the observer sets it again.
                if (isPaging && currentLayoutManager.findLastVisibleItemPosition() == consultations.size - 1) {
                    viewModel.loadMoreConsultations(filterParams, response.links.next)
                    isPaging = false
                }
            }
        })
        adapter.submitList(consultations)
        // Any network state update stops the swipe refresh spinner.
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.prescriptionImage.observe(viewLifecycleOwner, Observer { bitmap ->
            prescriptionBitmap = bitmap
            if (bitmap != null) {
                showReportImage(bitmap)
            }
        })
        viewModel.consultationList.observe(viewLifecycleOwner, Observer { resource ->
            val listRes = resource?.data
            // A page with null data still overwrites listResponse with null, which blocks paging
            // and swipe refresh until a later page arrives.
            listResponse = listRes
            if (listRes != null) {
                isPaging = listRes.links.next != null
                // Pages are appended here and never replaced. Resets clear the list before they
                // load.
                listRes.results.let { results ->
                    consultations.addAll(results)
                    // The adapter is given the same list object each time, so it is emptied with
                    // null before that object is submitted again.
                    adapter.submitList(null)
                    adapter.submitList(consultations)
                }
            }
        })

        // Follow-up results show as a snackbar, and null or empty messages are skipped.
        viewModel.followupResult.observe(viewLifecycleOwner, Observer { message ->
            if (!message.isNullOrEmpty()) {
                DialogUtils.showSnackbar(message, requireActivity(), R.color.colorAccent)
            }
        })

        // Null data empties the sub-filter row.
        viewModel.userList.observe(viewLifecycleOwner, Observer { resource ->
            val filters = resource?.data
            subFilters.clear()
            if (filters != null) {
                subFilters.addAll(filters)
            }
            userFilterAdapter.submitList(null)
            userFilterAdapter.submitList(subFilters)
        })

        viewModel.prescription.observe(viewLifecycleOwner, Observer {
            // Only a delivered prescription counts, not the initial empty or loading value.
            if (it?.status != ResponseStatus.SUCCESS) return@Observer
            // Once a prescription is delivered, all filters are dropped and the first unfiltered
            // page is loaded again.
            consultations.clear()
            adapter.notifyDataSetChanged()
            listResponse = null
            filterParams.clear()
            viewModel.loadAllConsultations()
        })

        // A successful refund reloads the list unfiltered, like a delivered prescription does.
        viewModel.refundStatus.observe(viewLifecycleOwner, Observer {
            if (it?.status != ResponseStatus.SUCCESS) return@Observer
            consultations.clear()
            adapter.notifyDataSetChanged()
            listResponse = null
            filterParams.clear()
            viewModel.loadAllConsultations()
        })

        // This second observer on the same LiveData opens the refund status screen only for the
        // consultation stored when the refund was submitted.
        viewModel.refundStatus.observe(viewLifecycleOwner, Observer {
            // Only a finished refund request opens the status screen, not the initial empty value.
            val refunded = refundConsultation
            if (it?.status == ResponseStatus.SUCCESS && refunded != null) {
                refundConsultation = null
                openRefundStatus(refunded)
            }
        })

        // Doctor profile results are handled by ConsultationDoctorProfileObserver, which is given
        // this fragment.
        viewModel.doctorProfile.observe(viewLifecycleOwner, ConsultationDoctorProfileObserver(this))

        // Each chip passes itself, so showDatePicker can tell start from end by view id.
        binding.startDate.setOnClickListener(View.OnClickListener { showDatePicker((binding.startDate)) })
        binding.endDate.setOnClickListener(View.OnClickListener { showDatePicker((binding.endDate)) })

        // Range toggle
        binding.dateRangeChip.setOnCheckedChangeListener({ _, isChecked ->
            if (isChecked) {
                isDateRangeMode = true
                binding.endDate.setVisibility(View.VISIBLE)
            } else {
                isDateRangeMode = false
                binding.endDate.setVisibility(View.GONE)
                // The hidden end date is dropped, and a list it filtered reloads by the start date.
                isEndDateSet = false
                binding.endDate.text = getString(R.string.select_end_date)
                // remove returns the old value, so the list reloads only if an end date was
                // actually filtering it. start_date stays in filterParams for paging.
                if (filterParams.remove("end_date") != null) {
                    consultations.clear()
                    adapter.notifyDataSetChanged()
                    listResponse = null
                    viewModel.loadAllConsultations(startDate = filterParams["start_date"])
                }
            }
        })

        // Search by name or by consultation ID
        binding.filterTypeName.setOnCheckedChangeListener({ _, checkedId ->
            if (checkedId) {
                // Only the hint changes here. setupSearch reads isChecked when each query arrives
                // to pick the request key.
                binding.searchView.queryHint = if (role == Constants.USER_TYPE_DOCTOR) {
                    "Search Patient..."
                } else {
                    "Search Doctor..."
                }
            } else {
                binding.searchView.queryHint = if (role == Constants.USER_TYPE_DOCTOR) {
                    "Search Patients by ID..."
                } else {
                    "Search Doctors by ID..."
                }
            }
        })

        // Listener for In-person chip
        binding.inPersonChip.setOnCheckedChangeListener(
            { _, checkedId ->
                filterType = if (checkedId) 2 else 0
                // filterType is 2 for in person, 1 for video and 0 when unchecked.
                consultations.clear()
                adapter.notifyDataSetChanged()
                listResponse = null
                // Only the type is sent, and kept alone in filterParams for the later pages. Search
                // text, status and sub-filter choices set before are not part of this request.
                filterParams = if (checkedId) hashMapOf("consultation_tool" to "Physical") else hashMapOf()
                // An unchecked chip leaves filterParams empty, so the tool argument is null and
                // every consultation is loaded.
                viewModel.loadAllConsultations(consultationTool = filterParams["consultation_tool"])
            })

        // Listener for Video call chip
        binding.videoCallChip.setOnCheckedChangeListener(
            { _, checkedId ->
                filterType = if (checkedId) 1 else 0
                // Same reset as the in-person chip, with "Video" as the tool.
                consultations.clear()
                adapter.notifyDataSetChanged()
                listResponse = null
                filterParams = if (checkedId) hashMapOf("consultation_tool" to "Video") else hashMapOf()
                viewModel.loadAllConsultations(consultationTool = filterParams["consultation_tool"])
            })

        binding.statusChip.setOnCheckedChangeListener(
            { _, checkedId ->
                filterStatus = if (checkedId) "PRESCRIPTION AVAILABLE" else ""
                // Checking loads with this status as the only filter, and unchecking empties
                // filterStatus and loads every consultation.
                consultations.clear()
                adapter.notifyDataSetChanged()
                listResponse = null
                filterParams = if (checkedId) hashMapOf("consultation_tool" to filterStatus!!) else hashMapOf()
                viewModel.loadAllConsultations(consultationTool = filterParams["consultation_tool"])
            })

        binding.statusFilterChip.setOnCheckedChangeListener(
            { _, checkedId ->
                filterStatus = if (checkedId) "PENDING PAYMENT" else ""
                // The payment status is the only filter sent, and it is kept in filterParams so
                // later pages keep it.
                consultations.clear()
                adapter.notifyDataSetChanged()
                listResponse = null
                filterParams = if (checkedId) hashMapOf("payment_status" to filterStatus!!) else hashMapOf()
                viewModel.loadAllConsultations(paymentStatus = filterParams["payment_status"])
            })
        // Starts in name-search mode. The listener above sets the name hint if this changes the
        // chip's state.
        binding.filterTypeName.setChecked(true)


        // Common style for the start date chip
        binding.startDate.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.appointment_steps_line
                )
            )
        )
        binding.startDate.setTextColor(
            resources.getColor(
                R.color.black
            )
        )
        binding.startDate.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.trans_white
                )
            )
        )

// Apply the same style to the end date chip
        binding.endDate.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.appointment_steps_line
                )
            )
        )
        binding.endDate.setTextColor(
            resources.getColor(
                R.color.black
            )
        )
        binding.endDate.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.trans_white
                )
            )
        )

// FETCH DATA
        viewModel.loadConsultationUser()
        // First loads: the users for the sub-filter row and the first unfiltered page.
        viewModel.loadAllConsultations()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1213 is the request code openRefundStatus uses. A return with RESULT_CANCELED and the
        // FINISHED extra resets every filter, including the sub-filter row, and reloads.
        if (requestCode == 1213 && data != null) {
            val status = data.getStringExtra("ACTIVITY_FINISHED")
            if (resultCode == Activity.RESULT_CANCELED && status == "FINISHED") {
                consultations.clear()
                adapter.notifyDataSetChanged()
                userFilterAdapter.refresh()
                this.listResponse = null
                filterParams.clear()
                viewModel.loadAllConsultations()
            }
        } else if (requestCode == 121 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                val paymentResponse = data.getStringExtra("PAYMENT_STATUS")
                if ("SUCCESS" == paymentResponse && pendingPaymentId != null && selectedDoctor != null) {
                    emitRequest(selectedDoctor, pendingPaymentId)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val paymentResponse = data.getStringExtra("PAYMENT_STATUS")
                if ("FAILURE" == paymentResponse) {
                    val throwable = data.getStringExtra("PAYMENT_FAILURE_ERROR")
                    // The failure text from the extra is shown as given.
                    Toast.makeText(getContext(), "" + throwable, Toast.LENGTH_SHORT).show()
                } else if ("CANCELLED" == paymentResponse) {
                    Toast.makeText(getContext(), "Payment Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // super runs last so the base class still gets every result after this handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity is set only when the host is a BaseActivity. Otherwise it stays unset, and
        // reading it throws.
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen tracking and the title depend on role. Roles other than patient and doctor get
        // neither.
        val role = PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.USER_TYPE_KEY, 0)
        if (role == Constants.USER_TYPE_PATIENT) {
            title = getString(R.string.consultation_history)
            DialogUtils.trackScreen((requireActivity()), title!!)
        } else if (role == Constants.USER_TYPE_DOCTOR) {
            title = getString(R.string.previous_consultation)
            DialogUtils.trackScreen((requireActivity()), title!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<ConsultationListFragmentBinding>(
            inflater, R.layout.consultation_list_fragment,
                container, false
            )
        binding = dataBinding
        // Sub-filters scroll horizontally in their own row.
        binding.subFilterList.layoutManager =
            LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        userFilterAdapter = SymptomAdapter(bindingComponent, appExecutors, ItemSelectionHandler(this))
        binding.subFilterList.adapter = userFilterAdapter
        userFilterAdapter.submitList(subFilters)
        // Ignored until a page has arrived since the last reset. Otherwise it reloads the
        // sub-filter users as well as the unfiltered first page.
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            if (listResponse == null) return@OnRefreshListener
            consultations.clear()
            adapter.notifyDataSetChanged()
            userFilterAdapter.refresh()
            viewModel.loadConsultationUser()
            listResponse = null
            filterParams.clear()
            viewModel.loadAllConsultations()

        })
        // Called after binding is assigned, because it subscribes to binding.searchView.
        setupSearch()
        return binding.getRoot()
    }

    /**
     * Each return to the fragment drops all filters and reloads the first unfiltered page.
     */
    override fun onResume() {
        super.onResume()
        consultations.clear()
        adapter.notifyDataSetChanged()
        userFilterAdapter.refresh()
        listResponse = null
        filterParams.clear()
        viewModel.loadAllConsultations()
    }

    override fun onDestroyView() {
        // The search handler reads binding and the adapter, so the stream is stopped together with
        // the view.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    // Debounced search on the search view
    private fun setupSearch() {
        // A query is emitted only after 300 ms with no further typing, so typing "ab" then "abc"
        // quickly gives only "abc". Empty text is dropped, and distinctUntilChanged skips
        // repeating the same text. observeOn moves the handler to the main thread because it
        // touches views and the adapter.
        searchDisposable = RxSearchHelper.fromView(binding.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { query -> query.isNotEmpty() }
            .distinctUntilChanged()
            .switchMap { query -> Observable.just(query) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                searchQuery = query
                consultations.clear()
                adapter.notifyDataSetChanged()
                listResponse = null
                // The name chip picks a search by the other party's name, as the hints say;
                // otherwise the text is their id.
                val role = PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.USER_TYPE_KEY, 0)
                // Page 1 and the later pages ask for the same: an id search that is not a number sends
                // none.
                val key = if (!binding.filterTypeName.isChecked) "id" else if (role == Constants.USER_TYPE_DOCTOR) "patient_name" else "doctor_name"
                // Example: in id mode "42" gives {"id": "42"} and asks for consultation 42, while
                // "4a" gives an empty map and loads every consultation. In name mode a doctor
                // typing "abc" gets {"patient_name": "abc"}.
                filterParams = if (key != "id" || query.toIntOrNull() != null) hashMapOf(key to query) else hashMapOf()
                // At most one of the three arguments is non-null, because filterParams holds at
                // most one key.
                viewModel.loadAllConsultations(consultationId = filterParams["id"]?.toInt(), doctorName = filterParams["doctor_name"], patientName = filterParams["patient_name"])
            }
    }


    internal fun showInvoiceDialog(consultation: Consulatation?) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_invoice, null)
        val view = dialogView.findViewById<TextView>(R.id.cancelTextView)
        val viewInvoiceView = dialogView.findViewById<ClickToSelectEditText>(R.id.view_invoice)
        val downloadTextView = dialogView.findViewById<TextView>(R.id.download)
        // With no context the dialog is null, and the safe calls below make the whole method do
        // nothing visible.
        val dialog = context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(null as CharSequence?)
                setView(dialogView)
            }.create()
            }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
        // Each of the three actions only dismisses the dialog.
        view.setOnClickListener {
            dialog?.dismiss()
        }
        viewInvoiceView.setOnClickListener {
            dialog?.dismiss()
        }
        downloadTextView.setOnClickListener {
            dialog?.dismiss()
        }
    }

    internal fun showUploadPrescriptionDialog(consultation: Consulatation) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_upload_prescription, null)
        val uploadPrescriptionTextView =
            dialogView.findViewById<TextView>(R.id.uploadPrescriptionTextView)
        val uploadEprescriptionTextView =
            dialogView.findViewById<TextView>(R.id.uploadEprescriptionTextView)

        val cancelTextView = dialogView.findViewById<TextView>(R.id.cancelTextView)
        val builder = context?.let {
            AlertDialog.Builder(it).apply {
                setTitle("")
                setView(dialogView)
            }
        }

        // The e-prescription label follows the consultation's state: sent to the patient wins over
        // saved, and saved wins over neither. Both flags are unwrapped with non-null assertions.
        if (consultation.isERXSentToPatient!!) {
            uploadEprescriptionTextView.text = context?.getString(R.string.view_eprescription)
        } else if (consultation.isERXSaved!!) {
            uploadEprescriptionTextView.text = context?.getString(R.string.edit_prescription)
        } else {
            uploadEprescriptionTextView.text = context?.getString(R.string.write_eprescription)
        }
        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.show()
        // The dialog is boxed so the two click listeners can dismiss it through the reference they
        // hold.
        val dialogRef = Ref.ObjectRef<AlertDialog?>()
        dialogRef.element = dialog
        uploadPrescriptionTextView.setOnClickListener(AddPrescriptionClickListener(this, consultation, dialogRef))
        uploadEprescriptionTextView.setOnClickListener(EPrescriptionClickListener(this, consultation, dialogRef))

        cancelTextView.setOnClickListener { dialog?.dismiss() }
    }


    internal fun openRefundStatus(consultation: Consulatation?) {
        val intent = Intent(getContext(), RefundStatusActivity::class.java)
        // The id is sent as a string. The result returns to onActivityResult under request code
        // 1213.
        intent.putExtra("CONSULTATION_ID", consultation?.id!!.toString())
        startActivityForResult(intent, 1213)
    }

    internal fun showFollowupDialog(consultation: Consulatation?) {
        // Remembered so that createFollowupConsultation can build its request from it later.
        selectedConsultation = consultation

        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_followup, null)

        val callNowTextView = dialogView.findViewById<TextView>(R.id.callNowTextView)
        val bookLaterTextView = dialogView.findViewById<TextView>(R.id.bookLaterTextView)
        val cancelTextView = dialogView.findViewById<TextView>(R.id.cancelTextView)

        val builder = context?.let {
            AlertDialog.Builder(it).apply {
                setTitle("")
                setView(dialogView)
            }
        }
        // Each option is shown only when its flag is exactly true, so a null flag hides it.
        if (consultation?.canInitiateDirectCallAndFollowup == true) {
            callNowTextView.visibility = View.VISIBLE
        } else {
            callNowTextView.visibility = View.GONE
        }
        if (consultation?.canBookAppointmentAndFollowUp == true) {
            bookLaterTextView.visibility = View.VISIBLE
        } else {
            bookLaterTextView.visibility = View.GONE
        }
        callNowTextView.setOnClickListener(FollowUpDirectListener(this, consultation!!))

        bookLaterTextView.setOnClickListener(DoctorProfileClickListener(this, consultation!!))

        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.show()
        cancelTextView.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Downloads only when prescriptionId is positive. The bitmap then comes back through the
     * prescriptionImage observer, which opens showReportImage.
     */
    internal fun loadPrescription(consultation: Consulatation?) {
        if (consultation != null) {
            if (consultation.prescriptionId!! > 0) {
                viewModel.downloadPrescription(consultation.prescriptionId!!)
            }
        }
    }

    internal fun createConsultation(consultation: Consulatation?, consultationType: Int) {
        Log.d("\ud83e\udd80ConsultationList", "init socket called")
        // Only doctors send this request. It goes to the consultation's fromUser and carries the
        // appointment id with this consultation as primary. ConsultationRequestObserver handles
        // the reply on the main thread.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.USER_TYPE_KEY, 0)
            == Constants.USER_TYPE_DOCTOR
        ) {
            val req = ConsultationReq(
                consultation?.fromUser?.id!!,
                consultation?.appointment?.id,
                primaryConsultationId = consultation?.id
            )
            oyeHelpService.createConsultation(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsultationRequestObserver(this, consultation))
        }
    }

    internal fun createFollowupConsultation(docttorProfile: DocttorProfile?, consultationType: Int) {
        // Reads the consultation stored by showFollowupDialog and does nothing if none is stored.
        // The request targets its toUser, and ConsultationPaymentObserver gets the reply along
        // with the doctor profile.
        val consultation = selectedConsultation
        if (consultation != null) {
            val toUserId = consultation.toUser?.id!!
            oyeHelpService.createConsultation(
                ConsultationReq(
                    toUserId,
                    selectedConsultation?.appointmentId,
                    selectedConsultation?.id
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsultationPaymentObserver(this, docttorProfile))
        }
    }

    internal fun emitRequest(docttorProfile: DocttorProfile?, appointment_id: String?) {
        val account = ErrorMessageParser<Account>().getAccount(activity as Context)
        val jsonObject = JSONObject()
        // The sender is the socket id stored in preferences, or -1 if none is stored.
        val socketId = PreferenceManager.getDefaultSharedPreferences(activity as Context).getInt(
            "socket_id", -1
        )
        // Fields whose value is null are left out, because org.json removes a name when put is
        // given null.
        jsonObject.put("to", docttorProfile?.user?.id)
        jsonObject.put("appointment_id", appointment_id)
        // The same id is sent under both appointment_id and consultation_id.
        jsonObject.put("consultation_id", appointment_id)
        jsonObject.put("from", socketId)
        jsonObject.put("fromname", account?.user?.firstName)
        jsonObject.put("toname", docttorProfile?.user?.firstName)
        // Sends a request event on the injected socket. Nothing here waits for a reply.
        socket.emit("request", jsonObject)
    }


    private fun showReportImage(bitmap: Bitmap?) {
        val dialog = LayoutInflater.from(context).inflate(R.layout.dialog_report_prescription_view, null)
        // Shows the prescription bitmap in a zoomable view, sized to the full screen width.
        val dialog1 = AlertDialog.Builder(requireContext()).setView(dialog).create()
        val binding = dialog.findViewById<SubsamplingScaleImageView>(R.id.reportImageView)
        binding.setImage(ImageSource.bitmap(bitmap!!))
        dialog1.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog1.window?.setGravity(Gravity.CENTER)
        // The no-title feature is requested before show, because window features must be set
        // before the dialog's content is.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog1.show()
        val btnClose = dialog.findViewById<AppCompatButton>(R.id.closeBtn)

        btnClose.setOnClickListener { dialog1.dismiss() }
    }

    internal fun showInitiateRefundDialog(consultation: Consulatation?) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_initiate_refund, null)

        val builder = context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(null as CharSequence?)
                setView(dialogView)
            }
        }
        val etRemarks =
            dialogView.findViewById<AppCompatEditText>(R.id.etRemarks)
        // The reason the user enters here is sent with the refund request.
        etRemarks.hint = context?.getString(R.string.hint_initiate_refund_reason)
        val alertDialog = builder?.create()
        alertDialog?.show()

        // Cancel button
        dialogView.findViewById<Chip>(R.id.cancelButton)
            .setOnClickListener { alertDialog?.dismiss() }

        // EditText text watcher to enable/disable Initiate button
        etRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
            // The initiate button is enabled only while the text has something other than spaces
            // and control characters.
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                val text = cs.toString().trim { it <= ' ' }
                val initiateButton = dialogView.findViewById<Chip>(R.id.initiateButton)
                initiateButton.isEnabled = text.isNotEmpty()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Initiate button click
        dialogView.findViewById<Chip>(R.id.initiateButton).setOnClickListener {
            val reason: String =
                dialogView.findViewById<AppCompatEditText>(R.id.etRemarks).getText().toString().trim { it <= ' ' }
            // Stored first so the refundStatus observer can open this consultation's status screen
            // once the request succeeds. The transaction id is unwrapped with a non-null
            // assertion.
            refundConsultation = consultation
            viewModel.initiateRefund(RefundReq(consultation?.transactionID!!, reason))
            alertDialog?.dismiss()
        }

        // EditText focus listener to change border color
        etRemarks.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                val remarks = dialogView.findViewById<AppCompatEditText>(R.id.etRemarks)
                // Swaps the field's background between its focused and unfocused shapes.
                if (hasFocus) {
                    remarks.setBackgroundResource(R.drawable.radius_6_selected)
                } else {
                    remarks.setBackgroundResource(R.drawable.radius_6)
                }
            }
    }

    internal fun showDatePicker(chip: Chip) {
        // The picker opens on today's date.
        val myCalendar = Calendar.getInstance()
        var year = myCalendar.get(Calendar.YEAR)
        var month = myCalendar.get(Calendar.MONTH)
        var day = myCalendar.get(Calendar.DAY_OF_MONTH)

        // Initialize DatePickerDialog
        val datePickerDialog: DatePickerDialog? = activity?.let { fact ->
            DatePickerDialog(fact, R.style.DatePickerDialogTheme, { _: DatePicker, year1: Int, month1: Int, dayOfMonth: Int ->
                year = year1
                month = month1
                day = dayOfMonth
                val selectedDate = Calendar.getInstance()
                // Sets year, month and day through Calendar.set, and the time of day stays the
                // current time.
                selectedDate[year1, month1] = dayOfMonth
                val isStartDateSelected = chip.id == binding.startDate.id

                // Format the date based on whether it's start or end date
                val formattedDate = if (isStartDateSelected) {
                    // For the start date: MMM/yy · day
                    "${formatMonth(month1)}/${(year1 % 100)} \u00B7 $dayOfMonth"
                } else {
                    // For the end date: d/M/yyyy
                    "$dayOfMonth/${month1 + 1}/$year1"
                }

                chip.text = formattedDate
                if (isStartDateSelected) {
                    startDate = selectedDate.getTime()
                    slotDateStartDate = "$year1-${month1 + 1}-$dayOfMonth"
                    isStartDateSet = true
                } else {
                    endDate = selectedDate.getTime()
                    slotDateEndDate = "$year1-${month1 + 1}-$dayOfMonth"
                    isEndDateSet = true
                }
                // Any pick rebuilds filterParams from the dates alone, sending every date that has
                // been set. Search, type and status filters are dropped from the request.
                consultations.clear()
                adapter.notifyDataSetChanged()
                listResponse = null
                filterParams = hashMapOf()
                if (isStartDateSet) filterParams["start_date"] = slotDateStartDate
                if (isEndDateSet) filterParams["end_date"] = slotDateEndDate
                viewModel.loadAllConsultations(startDate = filterParams["start_date"], endDate = filterParams["end_date"])
            }, year, month, day)

        }
        // The end date needs a start date first, detected by the start chip still showing its
        // placeholder text.
        if (chip.id == binding.endDate.getId()) {
            if (binding.startDate.getText().toString()
                    .equals(getString(R.string.select_start_date), ignoreCase = true)
            ) {
                DialogUtils.showSnackbar(
                    "Please select start date",
                    activity as Context,
                    R.color.redColor
                )
            } else {
                datePickerDialog?.show()
                if (isDateRangeMode!!) {
                    // In range mode the end date cannot come before the chosen start date.
                    datePickerDialog?.datePicker?.minDate = startDate!!.getTime()
                } else {
                    datePickerDialog?.datePicker?.minDate = endDate!!.getTime()
                }
                // Neither chip allows a future date.
                datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()

                // The buttons are recolored after show, because the dialog's buttons exist only
                // once it has been created.
                datePickerDialog?.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.appointment_msg
                        )
                    )
                datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.appointment_msg
                        )
                    )
            }
        } else if (chip.id == binding.startDate.getId()) {
            datePickerDialog?.show()
            datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()

            // Customize the "Set" (positive button) and "Cancel" (negative button)
            datePickerDialog?.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                ?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.appointment_msg
                    )
                )
            datePickerDialog?.getButton(DatePickerDialog.BUTTON_POSITIVE)
                ?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.appointment_msg
                    )
                )
        }
    }

    // Helper function to get the month name from an integer
    internal fun formatMonth(month: Int): String {
        // The month name comes from DialogUtils for the zero-based month index that DatePicker
        // passes.
        return DialogUtils.getMonthName(month)
    }

    companion object {
        /**
         * Takes no arguments. The fragment reads its role from preferences instead.
         */
        fun newInstance(): ConsultationListFragment {
            return ConsultationListFragment()
        }
    }
}
