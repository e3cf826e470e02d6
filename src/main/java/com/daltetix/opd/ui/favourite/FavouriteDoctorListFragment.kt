/*
 * Shows the user's favourite doctors in a paged RecyclerView. When a doctor profile arrives, it
 * decides whether to open a consultation or send a subscribe notification. onCreateView builds the
 * views and adapter and requests page 1. DoctorSearchObserver then fills doctorList and switches
 * between the progress, list and no-data layouts, while PaginationListener is attached for
 * scrolling. Swipe-to-refresh and a completed NotifyMeObserver both clear doctorList and reload
 * from page 1. A local broadcast receiver, registered only between onResume and onPause, redraws
 * the rows when the user-status list changes.
 */
package com.daltetix.opd.ui.favourite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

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
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.NotifyMe
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.FavouriteDoctorListAdapter
import com.daltetix.opd.ui.activity.ui.SharedViewModel
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileViewModel
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Socket

import java.util.ArrayList

import javax.inject.Inject

class FavouriteDoctorListFragment : Fragment(), FragmentCallbacks {

    lateinit var mActivity: BaseActivity
    private lateinit var activityViewModel: SharedViewModel
    internal lateinit var doctorProfileViewModel: DoctorProfileViewModel
    @Inject
    lateinit var oyeHelpService: OyeHelpService
    @Inject
    lateinit var appPreferences: AppExecutors
    lateinit var socket: Socket
    /**
     * Set true by loadDoctors and false again by DoctorSearchObserver when a page arrives.
     */
    var isLoading: Boolean = false
    lateinit var reclPatientList: RecyclerView
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var doctorList: MutableList<DoctorItem>
    lateinit var adapter: FavouriteDoctorListAdapter
    lateinit var llProgress: LinearLayout
    lateinit var llNodata: ConstraintLayout
    lateinit var swipeRefresh: SwipeRefreshLayout
    var searchResult: DoctorSearchRes? = null
    /**
     * Created once per fragment so that the same instance registered in onResume is the one
     * unregistered in onPause.
     */
    private val updateReceiver: BroadcastReceiver = FavouriteUpdateReceiver(this)

    private var observer: DataBindingComponent = DataBindingComponentImpl(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activityViewModel = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        doctorProfileViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DoctorProfileViewModel::class.java)
        // Observed with the view lifecycle, so ProfileObserver gets updates only while the view is
        // started and is removed when the view is destroyed.
        doctorProfileViewModel.getProfile().observe(viewLifecycleOwner, ProfileObserver(this))


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    companion object {
        fun newInstance() = FavouriteDoctorListFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            // mActivity stays uninitialised if the host is not a BaseActivity, and reading it then
            // throws.
            mActivity = context
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.favourite_doctor_list_fragment, container, false)
        // A fresh list on each view creation, handed to the adapter below and filled by
        // DoctorSearchObserver.
        doctorList = ArrayList()
        reclPatientList = rootView.findViewById(R.id.reclPatientList)
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh)
        llNodata = rootView.findViewById(R.id.noDataLayout)
        llProgress = rootView.findViewById(R.id.llProgressBar)

        adapter = FavouriteDoctorListAdapter(
            doctorList,
            DoctorActionHandler(this),
            oyeHelpService,
            requireContext()
        )
        reclPatientList.layoutManager = LinearLayoutManager(activity)
        reclPatientList.adapter = adapter
        // The first page loads as soon as the views exist. The list is still empty here, so no
        // clear is needed.
        loadDoctors(1)

        swipeRefresh.setOnRefreshListener {
            // Cleared before reloading page 1 because DoctorSearchObserver appends.
            doctorList.clear()
            adapter.notifyDataSetChanged()
            loadDoctors(1)

        }
        // Must follow setting the layout manager, because setupScrollListener casts it to
        // LinearLayoutManager.
        setupScrollListener()
        return rootView
    }

    private fun setupScrollListener() {
        val layoutManager = reclPatientList.layoutManager as LinearLayoutManager
        reclPatientList.addOnScrollListener(PaginationListener(this, layoutManager))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(updateReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val filter = IntentFilter().apply {
                addAction("com.daltetix.opd.UPDATED_USER_LIST_NOTIFICATION")
            }
            LocalBroadcastManager.getInstance(it).registerReceiver(updateReceiver, filter)
        }
    }

    internal fun loadDoctors(pageNumber: Int) {
        isLoading = true
        // Only the first page hides the list and no-data layout behind the progress bar. Later
        // pages keep the current rows visible while loading.
        if (pageNumber == 1) {
            llNodata.visibility = View.GONE

            reclPatientList.visibility = View.GONE

            llProgress.visibility = View.VISIBLE
        }
        // The request runs on the IO scheduler and results are delivered on the main thread, which
        // DoctorSearchObserver needs because it changes views.
        oyeHelpService.getAllFavDoctors(pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(DoctorSearchObserver(this))
    }


    internal fun sendNotification(notification: NotifyMe, message: String) {
        // On completion, NotifyMeObserver clears the list and reloads page 1. On error, it shows a
        // snackbar.
        oyeHelpService.notifyMe(notification)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotifyMeObserver(this))
    }


    internal fun checkProfileAvailable(profile: DocttorProfile?): Boolean {
        val usersStatus = ErrorMessageParser<Any>().getUsersStatus(requireContext())
        val allUsers = usersStatus?.allUsers
        val busyUsers = usersStatus?.busyUsers
        // With no stored status, every doctor counts as available. Otherwise the doctor's id text
        // must appear in allUsers.
        val isAvailable = if (usersStatus == null) {
            true
        } else {
            allUsers!!.contains(profile?.user?.id.toString())
        }

        // isFcmRegistered here is true when the id is listed in busyUsers. A null busy list counts
        // as not busy.
        val isFcmRegistered = if (busyUsers == null) {
            false
        } else {
            profile?.user?.id?.toString() in busyUsers
        }
        val fcmToken = profile?.user?.isFcmRegistered ?: false
        val online = profile?.user?.availability == Constants.Keys.onlineStatus
        // Example: status present, id not in allUsers, user.isFcmRegistered true, not busy,
        // availability equal to the online constant gives (true || false) && true && true = true.
        // The same doctor listed in busyUsers gives false.
        return (fcmToken || isAvailable) && !isFcmRegistered && online
    }
}
