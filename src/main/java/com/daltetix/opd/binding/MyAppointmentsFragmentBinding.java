/*
 * Declares the views of the appointments screen as final public fields: filter chips and groups,
 * progress and empty-state views, search box, list, pager and refresh layout.
 * MyAppointmentsFragmentBindingImpl collects them into a 32-slot array and passes them to the
 * protected constructor. That constructor only copies each argument into the field of the same
 * name, so callers reach the views through these fields without a lookup.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * One field per view of the appointments layout; all are final and set once in the constructor.
 */
public abstract class MyAppointmentsFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 28, R.id.date_filter_group, and not from an id matching the field name; its
   * date chips, startDateChip and endDateChip, come from slots 29 and 30.
   */
  public final ChipGroup filterGroup;

  public final Chip endDateChip;

  /**
   * Slot 16, R.id.filter.
   */
  public final LinearLayout filterLayout;

  /**
   * Slot 20, R.id.filter_by.
   */
  public final LinearLayout filterByLayout;

  /**
   * Slot 3, one of the four views without an id entry, which is why the subclass clears its tag.
   */
  public final LinearLayout statusFilterLayout;

  public final Chip filterTypeDateRangeChip;

  public final Chip filterTypeStatusChip;

  /**
   * The four status chips are passed in name order (cancelled 25, completed 24, confirmed 27,
   * expired 26), not in slot order.
   */
  public final Chip filterTypeStatusCancelledChip;

  public final Chip filterTypeStatusCompletedChip;

  public final Chip filterTypeStatusConfirmedChip;

  public final Chip filterTypeStatusExpiredChip;

  public final TextView label;

  public final TextView label1;

  /**
   * Typed as plain View, so any view class in the layout fits; slot 6, and llProgressBarUpcoming
   * is slot 4.
   */
  public final View llProgressBar;

  public final View llProgressBarUpcoming;

  /**
   * Slot 2; it has no id entry and its tag is cleared by the subclass.
   */
  public final FrameLayout upcomingLayout;

  /**
   * Slot 8, an inner ConstraintLayout; the layout root is swipeRefresh.
   */
  public final ConstraintLayout myappointments;

  public final NestedScrollView nestedScrollView;

  /**
   * Slot 12, R.id.no_appointments, which sits inside noAppointtmentLl at slot 11.
   */
  public final TextView noAppointmentsText;

  public final RelativeLayout noAppointtmentLl;

  /**
   * Slot 5, typed as plain View.
   */
  public final View noDataLayout;

  public final RecyclerView rvAppointment;

  public final SearchView searchView;

  public final Chip startDateChip;

  public final ChipGroup statusFilterGroup;

  /**
   * The layout root at slot 0, passed as the base class's root and also kept here.
   */
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Slot 18; sortText is slot 17, R.id.tv_sort, and both are TextViews, so swapping them still
   * compiles.
   */
  public final TextView tvFilter;

  public final TextView sortText;

  public final ViewPager upcomingAppointmentsPager;

  /**
   * Slot 1; it has no id entry, so its tag is cleared with the other three.
   */
  public final FrameLayout contentLayout;

  /**
   * viewOne is slot 15 and viewTwo is slot 19, both typed as plain View.
   */
  public final View viewOne;

  public final View viewTwo;

  /**
   * There are thirty-two positional arguments, including six Chips in a row and several Views and
   * TextViews. A swap still compiles but attaches a field to the wrong view, so subclasses must
   * keep this exact order.
   */
  protected MyAppointmentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup filterGroup, Chip endDateChip, LinearLayout filterLayout,
      LinearLayout filterByLayout, LinearLayout statusFilterLayout, Chip filterTypeDateRangeChip,
      Chip filterTypeStatusChip, Chip filterTypeStatusCancelledChip,
      Chip filterTypeStatusCompletedChip, Chip filterTypeStatusConfirmedChip,
      Chip filterTypeStatusExpiredChip, TextView label, TextView label1, View llProgressBar,
      View llProgressBarUpcoming, FrameLayout upcomingLayout, ConstraintLayout myappointments,
      NestedScrollView nestedScrollView, TextView noAppointmentsText,
      RelativeLayout noAppointtmentLl, View noDataLayout, RecyclerView rvAppointment,
      SearchView searchView, Chip startDateChip, ChipGroup statusFilterGroup,
      SwipeRefreshLayout swipeRefresh, TextView tvFilter, TextView sortText,
      ViewPager upcomingAppointmentsPager, FrameLayout contentLayout, View viewOne,
      View viewTwo) {
    // _localFieldCount is passed straight to ViewDataBinding; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterGroup = filterGroup;
    this.endDateChip = endDateChip;
    this.filterLayout = filterLayout;
    this.filterByLayout = filterByLayout;
    this.statusFilterLayout = statusFilterLayout;
    this.filterTypeDateRangeChip = filterTypeDateRangeChip;
    this.filterTypeStatusChip = filterTypeStatusChip;
    this.filterTypeStatusCancelledChip = filterTypeStatusCancelledChip;
    this.filterTypeStatusCompletedChip = filterTypeStatusCompletedChip;
    this.filterTypeStatusConfirmedChip = filterTypeStatusConfirmedChip;
    this.filterTypeStatusExpiredChip = filterTypeStatusExpiredChip;
    this.label = label;
    this.label1 = label1;
    this.llProgressBar = llProgressBar;
    this.llProgressBarUpcoming = llProgressBarUpcoming;
    this.upcomingLayout = upcomingLayout;
    this.myappointments = myappointments;
    this.nestedScrollView = nestedScrollView;
    this.noAppointmentsText = noAppointmentsText;
    this.noAppointtmentLl = noAppointtmentLl;
    this.noDataLayout = noDataLayout;
    this.rvAppointment = rvAppointment;
    this.searchView = searchView;
    this.startDateChip = startDateChip;
    this.statusFilterGroup = statusFilterGroup;
    this.swipeRefresh = swipeRefresh;
    this.tvFilter = tvFilter;
    this.sortText = sortText;
    this.upcomingAppointmentsPager = upcomingAppointmentsPager;
    this.contentLayout = contentLayout;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }
}
