/*
 * Shows the signed-in user's appointments in a searchable, filterable list that grows page by page
 * and lets a row start a consultation, open its details, or show an invoice or prescription
 * report. Each fetch goes through fetchAppointments, which resets the list and adapter on page 1
 * and passes the response to AppointmentsSearchObserver. Filters come back from a filter screen in
 * onActivityResult and are kept in fields, so later fetches reuse them. Search only narrows the
 * loaded appointmentList in memory. Callbacks are small helper classes built with this fragment,
 * which reach its internal members.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.AppointmentFilterRes
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.ConsultationReq
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.User
import com.daltetix.opd.binding.MyAppointmentsFragmentBinding
import com.daltetix.opd.component.DataBindingComponentImpl
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileViewModel
import com.daltetix.opd.ui.adapter.AppointmentAdapter
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Socket
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MyAppointmentsFragment : Fragment(),FragmentCallbacks{
    /**
     * Cleared when the view is destroyed, so it is valid only from onCreateView until
     * onDestroyView; the observers and listeners that use it are tied to the view lifecycle.
     */
    internal var binding by autoCleared<MyAppointmentsFragmentBinding>()
    internal lateinit var viewModel: MyAppointmentsViewModel
    internal var adapter: AppointmentAdapter? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var socket: Socket
    @Inject
    lateinit var oyeHelpService: OyeHelpService
    private lateinit var doctorProfileViewModel: DoctorProfileViewModel
    @Inject
    lateinit var appExecutors: AppExecutors
    internal var appliedFilters: AppointmentFilterRes? = null
    /**
     * Starts in the empty state, so an observer gets an empty resource before any data arrives.
     */
    private val appointmentsLiveData: MutableLiveData<Resource<AppointmentFilterRes>> =
        MutableLiveData<Resource<AppointmentFilterRes>>().apply { value = Resource.dataEmpty("", null) }
    /**
     * The same object as appointmentsLiveData, not a copy, so posting to either one reaches the
     * AppointmentListObserver registered in onActivityCreated.
     */
    internal val filterLiveData: MutableLiveData<Resource<AppointmentFilterRes>> = appointmentsLiveData
    /**
     * Holds every appointment loaded so far, across pages, and is what the adapter is normally
     * given; fetchAppointments empties it on page 1.
     */
    lateinit var appointmentList: MutableList<Appointments>
    /**
     * The search result; it replaces the adapter's list only while a search query is active.
     */
    lateinit var filteredList: MutableList<Appointments>
    /**
     * Set to true when a fetch starts.
     */
    internal var isLoading: Boolean = false
    /**
     * The appointment that initSocket acts on; it must be set before initSocket runs, or reading
     * this lateinit throws.
     */
    internal lateinit var appointmentItem: Appointments
    internal var reportBitmap: Bitmap? = null
    internal lateinit var mActivity: BaseActivity
    internal var title: String? = null
    internal var isDoctorFilter: Boolean = false
    private var isPatientFilter: Boolean = false
    internal var toDate: String? = null
    internal var fromDate: String? = null
    internal var appointmentStatus: String? = null
    internal var appointmentType: String? = null
    internal var appointmentSpeciality: String? = null
    private var pageNumber: Int? = 0
    /**
     * Becomes true once the filter screen returns a result, and onResume then stops issuing its
     * own default fetch.
     */
    private var isFilterApplied: Boolean? = false
    private var dataBindingCallback: DataBindingComponent = DataBindingComponentImpl(this)
    /**
     * Defaults to zeroType until onCreate reads the "roleType" argument, and it is handed to the
     * adapter and the details screen.
     */
    internal var roleType = Constants.Keys.zeroType
    /**
     * The family member an appointment call is booked for; 0 for the account holder.
     */
    internal var bookedForId: Int? = null
    /**
     * True once the last response has no next link, so scrolling loads no further page.
     */
    internal var isNoMorePages = false

    /**
     * Empties the search result, redraws the pager and asks the view model to reload; it does not
     * touch appointmentList.
     */
    internal fun refreshAppointments() {
        // Clear filtered list
        filteredList.clear()

        binding.upcomingAppointmentsPager.adapter?.notifyDataSetChanged()
        viewModel.loadAppointments()
    }

    /**
     * Creates the lists before anything can submit them and registers every observer with
     * viewLifecycleOwner, so none of them outlives the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appointmentList = ArrayList()
        filteredList = ArrayList()

        // initialize view model and adapter
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyAppointmentsViewModel::class.java)

        doctorProfileViewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorProfileViewModel::class.java)
        // The adapter is null when the fragment has no context, and every later adapter call is
        // null-safe for that case.
        adapter = context?.let {
            AppointmentAdapter(
                dataBindingCallback,
                appExecutors,
                roleType,
                AppointmentActionHandler(this),
                it
            )
        }
        adapter?.submitList(appointmentList)


        // AppointmentListObserver watches the fragment's own live data; the others watch the view
        // model's appointments and its invoice preview and detail downloads.
        filterLiveData.observe(viewLifecycleOwner,AppointmentListObserver(this))

        viewModel.appointments.observe(viewLifecycleOwner, UpcomingAppointmentsObserver(this))

        viewModel.invoicePreviewStatus.observe(viewLifecycleOwner,AppointmentContentObserver(this))

        viewModel.invoiceDetail.observe(viewLifecycleOwner,ContentResourceObserver(this))

        setupScrollListener()
        doctorProfileViewModel.getProfile().observe(viewLifecycleOwner,DoctorProfileObserver(this))
    }

    /**
     * Handles only request code 1002 with RESULT_OK and an "applied_filters" bundle, rebuilding
     * the filter fields and the "Filters (n)" label before refetching page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("applied_filters")) {
                var appliedFilterCount = 0
                val args = data.getBundleExtra("applied_filters")
                if (args != null) {
                    // Slots 5 to 9 hold status, from-date, to-date, type and speciality; an empty
                    // slot clears the matching field.
                    val filterList = args.getSparseParcelableArray<IdName>("applied_filters_key")!!

                    val statusValue = filterList.get(5)
                    if (statusValue != null) {
                        appliedFilterCount++
                        appointmentStatus = statusValue.name
                    } else {
                        appointmentStatus = null
                    }

                    // managing date
                    val sdf = SimpleDateFormat("d-MMM-yyyy")
                    // Dates arrive as day, short month name and year, and are rewritten as
                    // year/month/day for the request.
                    val dateObject = filterList.get(7)
                    if (dateObject != null) {
                        val date: Date = sdf.parse(dateObject.name)

                        toDate = SimpleDateFormat("yyyy/MM/dd").format(date)
                    } else {
                        toDate = null
                    }

                    val fdateObject = filterList.get(6)
                    if (fdateObject != null) {
                        val date: Date = sdf.parse(fdateObject.name)

                        fromDate = SimpleDateFormat("yyyy/MM/dd").format(date)
                    } else {
                        fromDate = null
                    }
                    // The two dates count as one filter, and only when both are set; a single date
                    // is still sent but is not counted.
                    if (toDate != null && fromDate != null) {
                        appliedFilterCount++
                    }

                    //manage appointments type
                    val filterItem = filterList.get(8)
                    // Any value other than "Video" or "Physical" leaves appointmentType as it was,
                    // though it still counts.
                    if (filterItem != null) {
                        val name = filterItem.name
                        if (name != null && name.equals("Video"))
                            appointmentType = "Video"
                        else {
                            val name = filterItem.name
                            if (name != null && name.equals("Physical"))
                                appointmentType = "Physical"
                        }
                        appliedFilterCount++
                    } else {
                        appointmentType = null
                    }
                    //managing speciality types
                    val filterValue = filterList.get(9)
                    // Speciality is sent with the request but never adds to the count.
                    if (filterValue != null) {
                        appointmentSpeciality = filterValue.name
                    } else {
                        appointmentSpeciality = null
                    }

                    // For example, a status plus both dates plus a type gives 1 + 1 + 1 = 3, shown
                    // as "Filters (3)".
                    if (appliedFilterCount > 0) {
                        binding.tvFilter.text = "Filters ($appliedFilterCount)"
                    } else {
                        binding.tvFilter.text = "Filters"
                    }
                }
                // Set even when the bundle is missing, and the refetch then uses the filter values
                // already held.
                isFilterApplied = true
                // A missing status falls back to "Completed", as in onResume.
                if (appointmentStatus == null) {
                    fetchAppointments(
                        1,
                        10,
                        "Completed",
                        toDate,
                        fromDate,
                        appointmentType,
                        appointmentSpeciality
                    )
                } else
                    fetchAppointments(1, 10, appointmentStatus, toDate, fromDate, appointmentType, appointmentSpeciality)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    /**
     * The field roleType comes from the arguments, while the title and screen tracking use the
     * role stored in preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roleType = it.getInt("roleType")
        }

        // This local hides the field, so the argument value has no effect on the title.
        val roleType = PreferenceManager.getDefaultSharedPreferences(activity)
            .getInt(Constants.Keys.roleTypeKey, 0)


        // If the stored role matches neither type, title stays null and no screen is tracked.
        if (roleType == Constants.Keys.zeroType) {
            title = getString(R.string.doctor) + " " + getString(R.string.appointments)
            DialogUtils.trackScreen(requireActivity(), title!!)
        } else if (roleType == Constants.Keys.defaultType) {
            title = getString(R.string.patient) + " " + getString(R.string.appointments)
            DialogUtils.trackScreen(requireActivity(), title!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is stored in the auto-cleared field before the search and filter
        // setup read it.
        val binding = DataBindingUtil.inflate<MyAppointmentsFragmentBinding>(
            inflater,
            R.layout.my_appointments_fragment,
            container,
            false
        )
        this.binding = binding
        setupSearchView()
        this.binding.tvFilter.setOnClickListener(FilterClickListener(this))
        setupSearch()
        return this.binding.root
    }


    /**
     * Disposing before the view goes away stops search results from reaching a cleared binding.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }


    /**
     * Pairs with the registration in onResume, so the receiver listens only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(socketReceiver)
        }
    }

    /**
     * Reloads on every resume; with no filter applied, it also fetches page 1 using the held
     * fields and the "Completed" default.
     */
    override fun onResume() {
        super.onResume()

        binding.searchView.clearFocus()
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        refreshAppointments()
        if (isFilterApplied == null) {
            throw NullPointerException()
        } else if (!isFilterApplied!!) {
            if (appointmentStatus == null)
                fetchAppointments(
                    1,
                    10,
                    "Completed",
                    toDate,
                    fromDate,
                    appointmentType,
                    appointmentSpeciality
                )
            else
                fetchAppointments(1, 10, appointmentStatus, toDate, fromDate, appointmentType, appointmentSpeciality)
        }

        // Only this local broadcast action reaches socketReceiver.
        val filter = IntentFilter()
        filter.addAction("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")

        activity?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(socketReceiver, filter)
        }
    }

    /**
     * Built once with the fragment, so the same instance is registered and unregistered.
     */
    private val socketReceiver: BroadcastReceiver = UserListUpdateReceiver(this)

    private var searchDisposable: Disposable? = null

    private fun setupSearch() {
        // Waits for 300 ms of no typing, trims and lowercases the query, and skips repeats.
        // observeOn brings results back to the main thread, because debounce emits on another
        // scheduler.
        searchDisposable = RxSearchHelper.fromView(binding.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { query -> query.trim().lowercase(Locale.getDefault()) }
            .distinctUntilChanged()
            .switchMap { query -> Observable.just(query) }
            .observeOn(AndroidSchedulers.mainThread()) // Ensure UI updates
            .subscribe { query ->
                filteredList = if (query.isEmpty()) {
                    // An empty query restores a copy of the full loaded list.
                    appointmentList.toMutableList()
                } else {
                    // Matches only the booking user's first and last name. For example, " Ann "
                    // becomes "ann" and matches "Anna Lee", while an appointment with no fromUser
                    // never matches.
                    appointmentList.filter { appointment ->
                        appointment.fromUser?.let {
                            (it.firstName + " " + it.last_name).lowercase(Locale.getDefault()).contains(query)
                        } == true
                    }.toMutableList()
                }
                adapter?.submitList(filteredList)
            }

    }

    /**
     * Exposes the adapter to callers outside the fragment.
     */
    fun getAdapter(): AppointmentAdapter? {
        return this.adapter
    }

    /**
     * Exposes the same live data object that AppointmentListObserver watches.
     */
    fun getFilterLiveData(): MutableLiveData<Resource<AppointmentFilterRes>> {
        return this.filterLiveData
    }

    companion object {
        /**
         * Puts the role into the arguments under "roleType", which onCreate reads back.
         */
        fun newInstance(roleType: Int = Constants.Keys.zeroType): MyAppointmentsFragment {
            val fragment = MyAppointmentsFragment()
            val args = Bundle().apply {
                putInt("roleType", roleType)

            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Expands and then iconifies the search view so it starts collapsed with a black hint.
     */
    private fun setupSearchView() {
        binding.searchView.onActionViewExpanded()
        binding.searchView.setIconified(true)
        binding.searchView.queryHint = getString(R.string.search)
        val editText = binding.searchView.findViewById<View>(R.id.search_src_text) as TextView
        editText.setHintTextColor(Color.BLACK)
        editText.hint = getString(R.string.search)
        // FocusClearRunnable runs 100 ms later, after the view has settled.
        Handler().postDelayed(
            FocusClearRunnable(this),
            100
        )
        binding.searchView.setOnCloseListener(SearchCloseListener(this))
    }

    /**
     * ScrollLoadListener decides when scrolling asks for the next page.
     */
    private fun setupScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(
            ScrollLoadListener(this)
        )
    }

    /**
     * The appointment id is sent as a string, and TO_USER_ID is the booking user's id, which may
     * be absent.
     */
    internal fun openAppointmentDetails(appointments: Appointments) {
        val intent = Intent(activity, AppointmentDetailsActivity::class.java).apply {
            putExtra("APPOINTMENT_ID", appointments.id.toString())
            putExtra("TO_USER_ID",appointments.fromUser?.id)
            putExtra("STATUS", appointments.status)
            putExtra("ROLE_TYPE", roleType)

        }

        startActivity(intent)
    }

    /**
     * The doctor must be online and either FCM registered or listed in allUsers, and must not be
     * listed in busyUsers.
     */
    internal fun isDoctorEligible(profile: DocttorProfile?): Boolean {
        val errorMessage = ErrorMessageParser<Any>().getUsersStatus(
            requireContext()
        )
        val mobile = errorMessage?.allUsers
        val email = errorMessage?.busyUsers
        // With no stored status, the id check passes by default, so only FCM registration and
        // busyUsers then decide.
        var isUserIdMatch = true

        if (errorMessage != null) {
            isUserIdMatch = mobile!!.contains(profile?.user?.id.toString())
        }
        var isEmailMatch = false
        if (email != null) {
            isEmailMatch = email.contains(profile?.user?.id?.toString())
        }
        val fcmRegistered = profile?.user?.isFcmRegistered ?: false
        // For example, an online doctor who is not FCM registered is eligible only while the
        // stored allUsers holds their id.
        return profile?.user?.availability == Constants.Keys.onlineStatus
                && (fcmRegistered || isUserIdMatch) && !isEmailMatch
    }

    /**
     * Reads the role from preferences and sends a consultation request for appointmentItem; a role
     * matching neither type sends nothing.
     */
    internal fun initSocket(i: Int) {
        Log.d("\uD83E\uDD80AppointmentList", "init socket called")
        var docId = 0
        var patientId = 0
        var appointId = 0
        val roleType = PreferenceManager.getDefaultSharedPreferences(activity)
            .getInt(Constants.Keys.roleTypeKey, 0)

        if (roleType == Constants.Keys.zeroType) {
            // With the zeroType role, the request names the appointment's toUser, and a missing
            // toUser throws before any request is made.
            docId = appointmentItem.toUser?.id ?: throw NullPointerException()
            appointId = appointmentItem.id
            val consultationReq = ConsultationReq(docId, appointId)
                oyeHelpService.createConsultation(consultationReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PatientConsultationRequestObserver(this))
        }

        else if (roleType == Constants.Keys.defaultType) {
            // With the defaultType role, the request names the fromUser instead, and the response
            // goes to the doctor-side observer.
            patientId = appointmentItem.fromUser?.id ?: throw NullPointerException ()
            appointId = appointmentItem.id
            val consultationReq = ConsultationReq(patientId, appointId)
            oyeHelpService.createConsultation(consultationReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DoctorConsultationRequestObserver(this))
        }
    }

    /**
     * Same rules as isDoctorEligible, but a null user is never eligible, and a stored FCM status
     * can replace the user's own flag.
     */
    internal fun isUserEligible(user: User?): Boolean {
        if (user == null) {
            return false
        } else {
            val errorMessage = ErrorMessageParser<Any>().getUsersStatus(requireContext())
            val mobile = errorMessage?.allUsers
            val email = errorMessage?.busyUsers
            var isUserIdMatch = true
            if (errorMessage != null) {
                isUserIdMatch = mobile!!.contains(user.id.toString())
            }
            var isEmailMatch = false
            if (email != null) {
                isEmailMatch = email.contains(user.id?.toString())
            }
            var fcmStatus = user.isFcmRegistered ?: false
            val fcmRegisteredStatus = ErrorMessageParser<Any>().getFcmStatus(requireContext(), user.id)
            // a stored FCM status for this user overrides the one from the profile
            if (fcmRegisteredStatus != null && fcmRegisteredStatus.id == user.id) {
                fcmStatus = fcmRegisteredStatus.isFcmRegistered
            }
            // Online, reachable through FCM or the allUsers list, and not busy.
            return user.availability == Constants.Keys.onlineStatus && (fcmStatus || isUserIdMatch)  && !isEmailMatch
        }
    }

    /**
     * Adds limit minutes to the current time; for example, 15 gives a time a quarter of an hour
     * from now, and a negative limit gives a past time.
     */
    internal fun getDateAfterMinutes(limit: Int): Date {
        val date = Calendar.getInstance()
        date.add(Calendar.MINUTE, limit)
        return date.time
    }

    /**
     * Each button starts a download in the view model, shows the progress bar and closes the
     * dialog; the result arrives through the invoice observers set in onActivityCreated.
     */
    internal fun showInvoiceDialog(appointments: Appointments) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_invoice, null)

        // Create dialog
        val builder = context?.let {
            // With no context there is no builder, so the dialog is null and never shows, although
            // its click listeners are still attached.
            AlertDialog.Builder(it).apply {
                setTitle(null) // no title
                setView(view) // custom layout
            }
        }
        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Remove default background
        dialog?.show()

        view.findViewById<TextView>(OpdViewIds.cancelTextView)
            .setOnClickListener { dialog?.dismiss() }

        // The view_invoice button requests the invoice detail.
        view.findViewById<ClickToSelectEditText>(OpdViewIds.view_invoice).setOnClickListener {
            viewModel.downloadInvoiceDetail(appointments.transactionID)
            binding.llProgressBar.visibility = View.VISIBLE
            dialog?.dismiss()
        }

        // The download button requests the invoice preview.
        view.findViewById<TextView>(OpdViewIds.download).setOnClickListener {
            viewModel.downloadInvoicePreview(appointments.transactionID)
            binding.llProgressBar.visibility = View.VISIBLE
            dialog?.dismiss()
        }

    }



    //show prescription report dialog
    internal fun showReportDialog(reportBitmap: Bitmap?){
        // Shows the report in a zoomable image view inside a full-width, centered dialog.
        val prescription = LayoutInflater.from(context).inflate(R.layout.dialog_report_prescription_view, null)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(prescription)
        val report = prescription.findViewById<SubsamplingScaleImageView>(OpdViewIds.reportImageView)
        val bitmap = reportBitmap
        // The bitmap must not be null here; a null bitmap throws before the dialog is built.
        report.setImage(ImageSource.bitmap(bitmap!!))
        val dialog = builder.create()

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        // The title feature is removed before show, while the window can still be set up.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()

        val closeBtn = prescription.findViewById<AppCompatButton>(OpdViewIds.closeBtn)
        closeBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Page 1 starts a new result set: it empties the list, clears appliedFilters, resets the
     * adapter and shows the progress bar. Later pages add to what is already loaded.
     */
    internal fun fetchAppointments(pageNumber: Int?, pageSize: Int?, status: String?, toDate: String?, fromDate: String?,appointmentType:String?,appointmentSpeciality:String?) {
        this.isLoading = true
        // A null page number skips the reset and still sends the request.
        if (pageNumber != null) {
            if (pageNumber == 1) {
                appointmentList.clear()
                appliedFilters = null
                // A search hands the adapter a list of its own: give it appointmentList back, at
                // once (no diff), so the new results show.
                adapter?.submitList(null)
                adapter?.submitList(appointmentList)
                //showing progress bar
                binding.llProgressBar.visibility = View.VISIBLE
                binding.noDataLayout.visibility = View.GONE
                binding.rvAppointment.visibility = View.VISIBLE
                binding.rvAppointment.setFocusable(false)
            }
        }
                // The request runs on the io scheduler, and the response comes back on the main
                // thread to an observer that is told the page number.
                oyeHelpService.getAppointments(
                    false,
                    pageNumber,
                    pageSize,
                    status,
                    toDate,
                    fromDate,
                    appointmentType,
                    appointmentSpeciality
                )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        AppointmentsSearchObserver(this,pageNumber)
                    )}
}
