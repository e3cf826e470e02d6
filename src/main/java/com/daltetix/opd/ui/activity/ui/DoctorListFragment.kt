/*
 * Shows a searchable, filterable, paged list of doctors. Every reload goes through loadDoctors,
 * which calls searchDoctors on the service off the main thread and hands the result to
 * DoctorSearchObserver. A first-page load empties the shared doctorList and shows the progress bar
 * before the request starts. The filter fields are filled from FilterActivity's result in
 * onActivityResult and sent again by the toggle, swipe refresh, resume and filter reloads, while
 * typed text flows through a debounced Rx chain into SearchQueryConsumer. Views and the search
 * subscription are built in onCreateView, the view models in onActivityCreated, and the broadcast
 * receiver is registered only between onResume and onPause.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileViewModel
import com.daltetix.opd.ui.adapter.DoctorListAdapter
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import com.daltetix.opd.util.RxSearchHelper
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Socket

/**
 * The lateinit service, factory, executor and socket fields are never assigned in this class, so
 * they must be set from outside before onCreateView and onActivityCreated read them, or access
 * throws.
 */
class DoctorListFragment : Fragment(), FragmentCallbacks {
    /**
     * onCreateView makes a new search subscription each time the view is created, so disposing it
     * here keeps at most one live search chain per view.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
       super.onDestroyView()
    }

    companion object {
        fun newInstance() =
                DoctorListFragment()
    }

    /**
     * Read in onActivityCreated to build DoctorProfileViewModel, so it must be set before then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var doctorListViewModel: EmptyViewModel
    internal lateinit var doctorProfileViewModel: DoctorProfileViewModel
    lateinit var socket: Socket
    lateinit var adapter: DoctorListAdapter
    lateinit var appExecutors: AppExecutors
    /**
     * Handed to the adapter in onCreateView and used by every load and notify call, so it must be
     * set before the view is created.
     */
    lateinit var oyeHelpService: OyeHelpService
    /**
     * Set to true at the start of every loadDoctors call.
     */
    var loading: Boolean = false
    internal lateinit var mActivity: BaseActivity
    lateinit var searchView: SearchView
    lateinit var reclPatientList: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var tvFilter: TextView
    private lateinit var tvOnline: SwitchCompat
    lateinit var tvLabel: TextView
    /**
     * Created anew in onCreateView and handed to the adapter; loadDoctors clears it in place, so
     * the adapter and the fragment work on the same instance.
     */
    lateinit var doctorList: MutableList<DoctorItem>
    lateinit var rvSubFilter: RecyclerView
    lateinit var llNodata: ConstraintLayout
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)
    private var searchDisposable: Disposable? = null
    /** The availability that reloads send: online while the toggle is on, else none. */
    private val onlineAvailability get() = if (tvOnline.isChecked) Constants.Keys.onlineStatus else null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host is not a BaseActivity, mActivity stays unset, and any later read of it
        // throws.
        if (context is BaseActivity)
            mActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this screen as the last page link before tracking it; the !! on the next line
        // relies on this assignment.
        PageLinkUtil.lastLink = getString(R.string.Consult)
        DialogUtils.trackScreen(requireActivity(), PageLinkUtil.lastLink!!)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.doctor_list_fragment, container, false)
        doctorList = ArrayList<DoctorItem>()
        reclPatientList = view.findViewById(R.id.reclPatientList)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        rvSubFilter = view.findViewById(R.id.sub_filter_list)
        llNodata = view.findViewById(R.id.noDataLayout)
        tvLabel = view.findViewById(R.id.tvLabel)
        tvFilter = view.findViewById(R.id.tv_filter)
        tvOnline = view.findViewById(R.id.tv_online)
        llProgress = view.findViewById(R.id.llProgressBar)
        searchView = view.findViewById(R.id.searchView)
        setupSearchView()
        rvSubFilter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives the list created above, so clearing doctorList and calling
        // notifyDataSetChanged is enough to empty the screen.
        adapter = DoctorListAdapter(doctorList, DoctorListEventHandler(this@DoctorListFragment), oyeHelpService, requireContext())

        // Request code 1001 ties this launch to the branch in onActivityResult that reads
        // applied_filters.
        tvFilter.setOnClickListener {
            val intent = Intent(requireContext(), FilterActivity::class.java)
            intent.putExtra("title", "Edit Filters")
            intent.putExtra("from", requireActivity().getLocalClassName())
            intent.putExtra("filterType", "FILTER_TYPE_DOCTOR")
            intent.putExtra("tracking", false)
            startActivityForResult(intent, 1001)
        }

        // Availability is sent from this toggle and, while it is on, with refresh, resume and filter
        // reloads; paging reloads with the other filters but no availability.
        tvOnline.setOnCheckedChangeListener { buttonView, isChecked ->
            loadDoctors(1, availability = if (isChecked) Constants.Keys.onlineStatus else "all",
                    location = locationFilter, experience = experienceFilter, speciality = specialityFilter, video = videoFilter, physical = physicalFilter, language = languageFilter, fee = feeFilter, gender = genderFilter)
        }
        reclPatientList.layoutManager = LinearLayoutManager(activity)
        reclPatientList.adapter = adapter

        // Runs on every view creation; onDestroyView disposes the subscription from the previous
        // view.
        subscribeSearch()

        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                loadDoctors(1, availability = onlineAvailability,
                        location = locationFilter, experience = experienceFilter, speciality = specialityFilter,
                        video = videoFilter, physical = physicalFilter, language = languageFilter, fee = feeFilter, gender = genderFilter)
                // The spinner is stopped at once because a page-1 load shows llProgress instead of
                // the swipe indicator.
                swipeRefresh.isRefreshing = false
            }
        })
        // Must come after the layoutManager assignment above, since setupPagination casts it to
        // LinearLayoutManager.
        setupPagination()
        return view
    }

    /**
     * One receiver instance for the fragment's lifetime, so the unregister in onPause removes the
     * same object that onResume registered.
     */
    private val userListUpdateReceiver : BroadcastReceiver = UserListUpdateReceiver(this)

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so list-update broadcasts reach this fragment
        // only while it is resumed.
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(userListUpdateReceiver) }
    }

    override fun onResume() {
        super.onResume()
        searchView.clearFocus()
        val filters = IntentFilter()
        filters.addAction("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")
        activity?.let { LocalBroadcastManager.getInstance(it).registerReceiver(userListUpdateReceiver, filters) }

        // A filter result is delivered before this resume and has already loaded page 1, so this
        // flag skips a second load. Nothing in this class sets it back to false, so later resumes
        // do not reload either.
        if (!filtersApplied!!) {
            doctorList.clear()
            adapter.notifyDataSetChanged()
            loadDoctors(1, availability = onlineAvailability,
                    location = locationFilter, experience = experienceFilter, speciality = specialityFilter,
                    video = videoFilter, physical = physicalFilter, language = languageFilter, fee = feeFilter, gender = genderFilter)
        }
    }

    /**
     * Example: a doctor whose availability equals onlineStatus, who is not FCM-registered and
     * whose id is missing from allUsers gives false. When no status list is stored, isOnline
     * defaults to true, so the same doctor gives true unless listed in busyUsers.
     */
    fun isDoctorVisible(item: DocttorProfile): Boolean {
        val parser = ErrorMessageParser<Any>(); val usersList = parser.getUsersStatus(
                requireContext()
        )
        val allUsers = usersList?.allUsers; val busyUsers = usersList?.busyUsers

        // The id is compared as a string, because the status lists hold string ids.
        val isOnline = if (usersList != null) allUsers!!.contains(
                item.user?.id.toString()) else true
        val isBusy = busyUsers?.contains(item.user?.id?.toString()) ?: false
        return (item.user?.availability == Constants.Keys.onlineStatus) && (item.user?.isFcmRegistered == true || isOnline) && !isBusy
    }

    internal var searchResponse: DoctorSearchRes? = null
    lateinit var llProgress: LinearLayout

    private fun setupSearchView() {
        searchView.onActionViewExpanded()
        searchView.isIconified = true
        searchView.queryHint = getString(R.string.search)

        val searchEditText = searchView.findViewById(R.id.search_src_text) as TextView
        searchEditText.setHintTextColor(Color.BLACK)
        searchEditText.hint = getString(R.string.search)
        // onActionViewExpanded gives the field focus; clearing it again after 100 ms leaves the
        // search box unfocused when the screen opens.
        Handler().postDelayed(Runnable {
            searchView.clearFocus()
        }, 100)
    }

    private fun setupPagination() {
        // The cast holds only because onCreateView installs a LinearLayoutManager before calling
        // this.
        val layoutManager = reclPatientList.layoutManager as LinearLayoutManager
        // The next page is read from the response's next link, with the current filters.
        reclPatientList.addOnScrollListener(DoctorPaginationListener(this, layoutManager))
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment and built with the default factory, unlike the profile view
        // model below.
        doctorListViewModel = ViewModelProviders.of(
                this
        ).get(
                EmptyViewModel::class.java
        )

        doctorProfileViewModel = ViewModelProviders.of(
                this,
                viewModelFactory
        ).get(
                DoctorProfileViewModel::class.java
        )
        // viewLifecycleOwner removes the observer when the view is destroyed, so observers do not
        // pile up across view recreations.
        doctorProfileViewModel.getProfile().observe(viewLifecycleOwner, DoctorProfileObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the launch with code 1001 that carries the applied_filters
        // extra changes the filters.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("applied_filters")) {
            val filterData = data.getBundleExtra("applied_filters")

            if (filterData != null) {
                // Only speciality, mode, language and location add to the count on the filter
                // button; gender, experience and fee are applied but not counted. Example:
                // speciality, language and fee chosen shows "Filters (2)".
                var filterCount = 0
                // Filter values are stored by filter type key
                val filters: SparseArray<IdName> = filterData.getSparseParcelableArray("applied_filters_key")!!

                // Each filter type key either sets its field or clears it, so a filter removed in
                // FilterActivity is also dropped from later loads.
                val speciality = filters.get(3)
                if (speciality != null) {
                    specialityFilter = speciality
                    filterCount = 1
                } else {
                    specialityFilter = null
                }

                val mode = filters.get(8)
                // Video and Physical exclude each other, and setting one clears the other. Any
                // other mode name leaves both fields unchanged but still adds to the count.
                if (mode != null) {
                    if (mode.name == "Video") {
                        consultationMode = "Video"
                        videoFilter = requireActivity().getString(R.string.true_value)
                        physicalFilter = null
                    } else if (mode.name == "Physical") {
                        consultationMode = "Physical"
                        physicalFilter = requireActivity().getString(R.string.true_value)
                        videoFilter = null
                    }
                    filterCount++
                } else {
                    consultationMode = null
                    videoFilter = null
                    physicalFilter = null
                }

                val language = filters.get(4)
                if (language != null) {
                    // Spaces around items are trimmed before rejoining, e.g. "Hindi , English"
                    // becomes "Hindi,English".
                    val languages = language.name?.split(",")?.map { it.trim() }
                    val builder = StringBuilder()
                    if (languages != null) {
                        for (item in languages) {
                            builder.append(item)
                            builder.append(",")
                        }
                    }
                    // Drop the trailing comma
                    languageFilter = builder.toString().dropLast(1)
                    filterCount++
                } else {
                    languageFilter = null
                }

                val location = filters.get(12)
                if (location != null) {
                    // Same trim-and-rejoin as languages, e.g. "Pune , Delhi" becomes "Pune,Delhi".
                    val locations = location.name?.split(",")?.map { it.trim() }
                    val builder = StringBuilder()
                    if (locations != null) {
                        for (item in locations) {
                            builder.append(item)
                            builder.append(",")
                        }
                    }
                    // Drop the trailing comma
                    locationFilter = builder.toString().dropLast(1)
                    filterCount++
                } else {
                    locationFilter = null
                }

                val gender = filters.get(9)
                if (gender != null) {
                    // Gender, experience and fee send the chosen name unchanged.
                    genderFilter = gender.name
                } else {
                    genderFilter = null
                }

                val experience = filters.get(10)
                if (experience != null) {
                    experienceFilter = experience.name
                } else {
                    experienceFilter = null
                }

                val fee = filters.get(11)
                if (fee != null) {
                    feeFilter = fee.name
                } else {
                    feeFilter = null
                }

                // Handle filter display update
                if (filterCount > 0) {
                    tvFilter.text = "Filters ($filterCount)"
                } else {
                    tvFilter.text = "Filters"
                }
            }

            // Apply filters by loading doctors
            filtersApplied = true
            // Runs whenever the result matched, even when the bundle was null; in that case the
            // earlier filter values are sent again.
            loadDoctors(
                1,
                availability = onlineAvailability,
                location = locationFilter,
                experience = experienceFilter,
                speciality = specialityFilter,
                video = videoFilter,
                physical = physicalFilter,
                language = languageFilter,
                fee = feeFilter,
                gender = genderFilter
            )
        }


    }

    /**
     * Assigned only in onActivityResult; every reload reads these current values.
     */
    internal var locationFilter: String? = null
    internal var experienceFilter: String? = null
    internal var specialityFilter: IdName? = null
    internal var videoFilter: String? = null
    internal var physicalFilter: String? = null
    internal var languageFilter: String? = null
    internal var feeFilter: String? = null
    internal var genderFilter: String? = null
    /**
     * Starts false; only a filter result sets it.
     */
    private var filtersApplied: Boolean? = false

    private var consultationMode: String? = null

    /**
     * The text typed in the search view (3 characters or more), sent with every page.
     */
    internal var currentSearchString: String? = null

    /**
     * Any parameter left null is sent as null. keyword falls back to currentSearchString, so a
     * typed search is kept across filter, toggle and refresh reloads, and speciality is sent only
     * by its name.
     */
    internal fun loadDoctors(
        page: Int,
        keyword: String? = null,
        experience: String? = null,
        speciality: IdName? = null,
        physical: String? = null,
        sortOrder: String? = null,
        availability: String? = null,
        video: String? = null,
        location: String? = null,
        language: String? = null,
        fee: String? = null,
        gender: String? = null
    ) {
        loading = true;
        // Page 1 starts a new result set: the list, the adapter and the last response are cleared
        // and only the progress bar shows. Later pages leave all of them as they are.
        if (page == 1) {
            llNodata.visibility = View.GONE
            reclPatientList.visibility = View.GONE
            llProgress.visibility = View.VISIBLE
            searchResponse = null
            doctorList.clear()
            adapter.notifyDataSetChanged()
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // DoctorSearchObserver can update views.
        oyeHelpService.searchDoctors(
            keyword ?: currentSearchString,
            specialization = speciality?.name,
            availability = availability,
            city = location,
            language = language,
            physical_mode = physical,
            digital_mode = video,
            years_of_experience = experience,
            sort_order = sortOrder,
            page = page,
            consultation_charges = fee,
            gender = gender
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DoctorSearchObserver(this))
    }

    /**
     * Sends the request on io and passes the outcome to NotifyObserver on the main thread.
     */
    internal fun sendNotifyMe(notifyMe: NotifyMe, itemName: String) {
        this.oyeHelpService.notifyMe(notifyMe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotifyObserver(this))
    }

    private fun subscribeSearch() {
        // debounce emits only the last text after 300 ms without typing, distinctUntilChanged
        // drops a value equal to the one before, and switchMap drops an earlier inner stream once
        // a newer query arrives. debounce emits on a computation thread, so observeOn moves
        // delivery to the main thread before SearchQueryConsumer runs.
        searchDisposable = RxSearchHelper.fromView(searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(TrimTextFunction)
            .distinctUntilChanged()
            .switchMap(JustStringFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchQueryConsumer(this))
    }


}
