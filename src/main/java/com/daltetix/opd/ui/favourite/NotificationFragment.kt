/*
 * Shows a paged list of notifications, lets the user mark them read and reacts to swipes and
 * filter or header taps. onCreateView inflates the binding. onActivityCreated then builds, in
 * order, the view model, an adapter over the fragment-owned notificationList, a swipe handler, two
 * observers and the click and scroll listeners. Each onResume empties the list and requests page
 * 1. NotificationListObserver then appends the returned results to that same list and flips
 * isLoading. The swipe handler, observers and listeners are all constructed with this fragment,
 * and they work through its public and internal fields.
 */
package com.daltetix.opd.ui.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.component.DataBindingComponentImpl
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.NotificationById
import com.daltetix.opd.api.model.NotificationData
import com.daltetix.opd.api.model.NotificationListRes
import com.daltetix.opd.binding.FragmentNotificationBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.factory.NotificationViewModel
import com.daltetix.opd.ui.adapter.NotificationListAdapter
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject

class NotificationFragment : Fragment(),
    FragmentCallbacks {
    private var paramOne: String? = null
    private var paramTwo: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    /**
     * Last successful response, set by NotificationListObserver; its ERROR branch checks this for
     * null to choose between the no-data layout and the existing list.
     */
    var notificationListResponse: NotificationListRes? = null
    internal var isLastPage: Boolean = false
    internal var isError: Boolean = false
    internal var unreadOnly: Boolean? = null
    /**
     * Set to true on LOADING and back to false on SUCCESS or ERROR by NotificationListObserver.
     */
    var isLoading: Boolean = false

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Backing list shared by the adapter and the observer; it is lateinit and assigned in
     * onActivityCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var notificationList: MutableList<NotificationData>

    internal lateinit var viewModel: NotificationViewModel

    /**
     * Null when the fragment had no context while onActivityCreated ran, which is why every use
     * goes through ?.
     */
    var adapter: NotificationListAdapter? = null
        private set
    private var dataBindingCallback: DataBindingComponent = DataBindingComponentImpl(this)

    /**
     * Backed by the autoCleared() delegate; onCreateView assigns it before any other method here
     * reads it.
     */
    var binding: FragmentNotificationBinding by autoCleared()

    private fun bindScrollListener() {
        binding.scrollView.setOnScrollChangeListener(PaginationScrollListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created before the adapter and observers so that submitList here and the observer's
        // addAll work on the same list instance.
        notificationList = ArrayList()
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NotificationViewModel::class.java)
        adapter = context?.let {
            NotificationListAdapter(
                dataBindingCallback,
                appExecutors,
                {
                    // Only the action type "launch_notification_read" is handled; any other action
                    // sent from an item is ignored.
                    when {
                        it.actionType == "launch_notification_read" -> {
                            onNotificationRead(it)
                        }
                    }
                },
                it
            )
        }

        adapter?.submitList(notificationList)

        // NotificationSwipeHandler receives this fragment and its activity and is attached to the
        // notification RecyclerView through an ItemTouchHelper.
        val callback = NotificationSwipeHandler(this, requireActivity())
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvNotificationList)

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        viewModel.notificationListLive.observe(
            viewLifecycleOwner,
            NotificationListObserver(this)
        )

        viewModel.readAllLive.observe(
            viewLifecycleOwner,
            ResultObserver(this)
        )

        // The chip gets the unread-filter listener and the header text gets the mark-all-read
        // listener.
        binding.markAllChip.setOnClickListener(UnreadFilterClickListener(this))

        binding.headerText.setOnClickListener(MarkAllReadClickListener(this))

        bindScrollListener()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramOne = it.getString("param1")
            paramTwo = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val dataBindingBell = DataBindingUtil.inflate<FragmentNotificationBinding>(
            inflater, R.layout.fragment_notification, container, false
        )

        binding = dataBindingBell
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume empties the shared list and asks again for page 1 with null limit,
        // unreadOnly and latestOb, so results are rebuilt from scratch instead of being appended
        // after older pages.
        notificationList.clear()
        adapter?.notifyDataSetChanged()
        fetchNotifications()

    }

    /**
     * Marks one notification read. An id of 0 or below is ignored. Otherwise the id goes into a
     * one-element list together with the R.string.android text, so id 42 becomes
     * NotificationById([42], that text), which is passed to viewModel.readNotification.
     */
    private fun onNotificationRead(notificationData: NotificationData) {
        if (notificationData.id > 0) {
            val notificationIdList: MutableList<Int> = ArrayList()
            notificationIdList.add(notificationData.id)
        if (notificationIdList.isNotEmpty() && notificationIdList.size > 0) {
            val notificationById =
                NotificationById(
                    notificationIdList,
                    requireActivity().getString(R.string.android)
                )
            viewModel.readNotification(notificationById)
        }
        }
    }

    /**
     * The defaults request page 1 with every other filter null; only the unreadOnly parameter is
     * passed on, and the fragment's own unreadOnly field is not read here.
     */
    internal fun fetchNotifications(
        pageNo: Int? = 1, limit: Int? = null, unreadOnly: Boolean? = null,
        latestOb: String? = null
    ) {
        this.viewModel.loadNotifications(pageNo, limit, unreadOnly, latestOb)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores param1 and param2 in the arguments Bundle, which onCreate reads back into
         * paramOne and paramTwo.
         */
        fun newInstance(param1: String, param2: String) =
            NotificationFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
