/*
 * Shows the appointment, report and consult tabs in a view pager, plus a notification badge in the
 * options menu. onCreateView inflates the binding, connects AppointmentsPagerAdapter to the tab
 * layout and swaps in custom tab views. onActivityCreated builds the view models and registers
 * NotificationCountObserver, which stores the count in notificationCounterValue and draws it
 * through applyBadge on countTextView. countTextView only exists after onCreateOptionsMenu, so a
 * count that arrives earlier is stored but not drawn. That is why both onCreateOptionsMenu and
 * onResume call loadNotifications again. Clicks on the badge, the menu item and the count text go
 * to listener classes that receive this fragment.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.databinding.DashboardFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.factory.NotificationViewModel
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.adapter.AppointmentsPagerAdapter
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject

/**
 * Dashboard fragment with appointment, report and consult tabs and a notification counter.
 *
 * This is attached to HomeActivity.
 */
class DashboardFragment : Fragment(), FragmentCallbacks {

    interface DashboardHost {
    }

    /**
     * Assigned only when the host is HomeActivity; with any other host it stays uninitialized, and
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: DashboardHost

    private lateinit var dashboardViewModel: EmptyViewModel
    var binding: DashboardFragmentBinding by autoCleared()
    /**
     * Set only by NotificationCountObserver after a SUCCESS result with a non-empty count; reading
     * it before then throws.
     */
    internal lateinit var notificationCounterValue : String
    /**
     * Stays null until onCreateOptionsMenu finds the count view, so badge updates before the menu
     * exists are not drawn.
     */
    var countTextView : TextView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModelNotification: NotificationViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the default factory, while the notification model on the next line needs the
        // injected viewModelFactory to be set before this point.
        dashboardViewModel = ViewModelProviders.of(this).get(EmptyViewModel::class.java)
        viewModelNotification = ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel::class.java)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModelNotification.notificationListLive.observe(viewLifecycleOwner, NotificationCountObserver(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            callbacks = context as DashboardHost
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notification_action_menu, menu);
        val menuItem = menu.findItem(R.id.notification)
        // Replaces the plain menu icon with a layout that holds the badge background and the count
        // text.
        MenuItemCompat.setActionView(menuItem, R.layout.notification_item_layout)
        val notificationMenuItemLayout = MenuItemCompat.getActionView(menuItem)
        val counterBackground = notificationMenuItemLayout.findViewById<View>(R.id.counterBackground) as ImageView
        countTextView = notificationMenuItemLayout.findViewById<View>(R.id.count) as TextView
        counterBackground.setOnClickListener(DashboardNotificationListener(this))
        menuItem.setOnMenuItemClickListener(DashboardMenuNotificationListener(this))
        countTextView?.setOnClickListener (NotificationClickListener(this))
        // Reloads here so the result arrives after countTextView exists and can be drawn.
        viewModelNotification.loadNotifications()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment, container, false)
        // Without this call, onCreateOptionsMenu is never invoked and the badge is never created.
        setHasOptionsMenu(true)
        binding.viewPager.adapter = AppointmentsPagerAdapter(childFragmentManager, 0)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Must run after setupWithViewPager, because the tabs come from the adapter's pages;
        // before that, getTabAt returns null and the custom views are skipped.
        createCustomTabs()
        return binding.root
    }

    public override fun onResume() {
        super.onResume()
        // Requires a HomeActivity host; any other activity makes this cast throw
        // ClassCastException.
        val activity = activity as HomeActivity
        if (activity.isShowDashboard()) {
            val tab = binding.tabLayout.getTabAt(0)
            tab?.select()
        }
        viewModelNotification.loadNotifications()
        Log.d("DashboardFragment", "onResume()")
    }

    /**
     * Passing "" with resource 0 clears the badge, since setBackgroundResource(0) removes the
     * background.
     */
    internal fun applyBadge(countTextView: TextView?, counter: String, backgroundDrawableResID : Int) {
        countTextView?.text = counter
        countTextView?.setBackgroundResource(backgroundDrawableResID)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createCustomTabs() {

        // All three tab layouts come from this one inflated view, which has no parent.
        val view = LayoutInflater.from(this.activity).inflate(R.layout.dashboard_custom_tab, null, false)

        val appointmentTab = view.findViewById<LinearLayout>(R.id.appointment_tab)
        val reportTab = view.findViewById<LinearLayout>(R.id.report_tab)
        val consultTab = view.findViewById<LinearLayout>(R.id.consult_tab)

        // Only the appointment tab starts with the selected background, which matches tab 0 being
        // selected first.
        appointmentTab.background = resources?.getDrawable(R.drawable.round_rectangle_with_border_selected)
        appointmentTab.findViewById<ImageView>(R.id.appointment_icon).setBackgroundResource(R.drawable.ic_appointment)
        reportTab.findViewById<ImageView>(R.id.report_icon).setBackgroundResource(R.drawable.ic_report)
        consultTab.findViewById<ImageView>(R.id.consult_icon).setBackgroundResource(R.drawable.ic_consult)

        binding.tabLayout.getTabAt(0)?.customView = appointmentTab
        binding.tabLayout.getTabAt(1)?.customView = reportTab
        binding.tabLayout.getTabAt(2)?.customView = consultTab

        // With a null indicator, the selected tab is shown only through its custom view.
        binding.tabLayout.setSelectedTabIndicator(null)

        binding.tabLayout.addOnTabSelectedListener(DashboardTabListener(this))
    }

    companion object

}
