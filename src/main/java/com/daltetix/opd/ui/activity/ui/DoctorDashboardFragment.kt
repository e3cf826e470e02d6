/*
 * Shows a two-tab pager and a notification badge in the options menu. onCreateView inflates the
 * binding, attaches the pager adapter and tab layout, and swaps in custom tab views.
 * onActivityCreated, which runs after that, creates the view models and starts observing the
 * notification list. Both the menu build and every resume ask the notification view model to load,
 * and DoctorNotificationCountObserver receives the result. The badge TextView only exists once the
 * menu has been created.
 */
package com.daltetix.opd.ui.activity.ui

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.databinding.DoctorDashboardFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.factory.NotificationViewModel
import com.daltetix.opd.ui.adapter.DoctorPagerAdapter
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject
import androidx.core.view.MenuItemCompat

class DoctorDashboardFragment : Fragment(), FragmentCallbacks {
    var binding: DoctorDashboardFragmentBinding by autoCleared()
    /**
     * Obtained without the injected factory, unlike the notification view model.
     */
    private lateinit var dashboardViewModel: FamilyMemberViewModel
    var countTextView : TextView? = null;
    private lateinit var notificationViewModel: NotificationViewModel;

    /**
     * Must be injected before onActivityCreated, which passes it when creating
     * NotificationViewModel.
     */
    @Inject lateinit var viewModelFactory :ViewModelProvider.Factory;

    internal lateinit var notificationCounterValue : String;

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed and resume with
     * a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dashboardViewModel = ViewModelProviders.of(this).get(FamilyMemberViewModel::class.java)
        notificationViewModel = ViewModelProviders.of(this,viewModelFactory).get(NotificationViewModel::class.java);

        notificationViewModel.notificationListLive.observe(viewLifecycleOwner,DoctorNotificationCountObserver(this));
    }

    /**
     * Clears any items already in the menu, then builds a custom action view. The icon background,
     * the menu item and the count text each get their own click listener, so any of them opens
     * notifications.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.notification_action_menu,menu)
        val notification = menu.findItem(R.id.notification)
        MenuItemCompat.setActionView(notification, R.layout.notification_item_layout);
        val notificationView : View =  MenuItemCompat.getActionView(notification);
        val notificationClickListener :ImageView = notificationView.findViewById(R.id.counterBackground);
        // Assigned only when the menu is built; a count that arrives before that leaves the badge
        // alone.
        countTextView = notificationView.findViewById(R.id.count);
        notificationClickListener.setOnClickListener(DoctorNotificationClickListener(this));
        notification.setOnMenuItemClickListener(OpenNotificationMenuListener(this))
        countTextView?.setOnClickListener(OpenNotificationClickListener(this));
        notificationViewModel.loadNotifications();
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DoctorDashboardFragmentBinding>(inflater,
            R.layout.doctor_dashboard_fragment, container, false)

        setHasOptionsMenu(true)
        // The second argument 0 is the adapter behavior flag; setupWithViewPager then creates one
        // tab per page, which setupTabs relies on.
        binding.viewPager.adapter =
            DoctorPagerAdapter(childFragmentManager, 0)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setupTabs();
        return binding.root
    }

    /**
     * notificationViewModel is always set by now, since onActivityCreated runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        notificationViewModel.loadNotifications();
        Log.d("DoctorDashboardFragment","onResume()");
    }

    companion object

    /**
     * color is passed to setBackgroundResource, so it must be a drawable or color resource id, not
     * a colour value.
     */
    internal fun setBadge(countText:TextView,count:String,color:Int){
        countText.text = count
        countText.setBackgroundResource(color);
    }

    /**
     * Both tab views come from one inflated layout, and only the first gets the selected border.
     * If the pager has fewer pages, getTabAt returns null and that tab keeps its default look.
     */
    private fun setupTabs() {
        val inflater = LayoutInflater.from(activity)
        val view: View = inflater.inflate(R.layout.dashboard_doctor_custom_tab,null,false)
        val selected = view.findViewById<LinearLayout>(R.id.appointment_tab)
        val unselected = view.findViewById<LinearLayout>(R.id.consult_tab)
        selected.background = this.resources?.getDrawable(R.drawable.round_rectangle_with_border_selected)

        val logo_selected = (selected.findViewById<View>(R.id.appointment_icon) as ImageView)

        logo_selected.setBackgroundResource(R.drawable.ic_appointment)

        val logo_unselected = unselected.findViewById<View>(R.id.consult_icon) as ImageView
        logo_unselected.setBackgroundResource(R.drawable.ic_consult)

        binding.tabLayout.getTabAt(0)?.customView = selected
        binding.tabLayout.getTabAt(1)?.customView = unselected
        // Removes the built-in underline, so selection is shown only through the custom
        // backgrounds that DoctorDashboardTabListener manages.
        binding.tabLayout.setSelectedTabIndicator(null);

        binding.tabLayout.addOnTabSelectedListener(DoctorDashboardTabListener(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
