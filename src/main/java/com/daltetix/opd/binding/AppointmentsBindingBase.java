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
public abstract class AppointmentsBindingBase extends ViewDataBinding {
  public final ChipGroup filterGroup;

  public final Chip endDateChip;

  public final LinearLayout filterLayout;

  public final LinearLayout filterByLayout;

  public final LinearLayout statusFilterLayout;

  public final Chip filterTypeDateRangeChip;

  public final Chip filterTypeStatusChip;

  public final Chip filterTypeStatusCancelledChip;

  public final Chip filterTypeStatusCompletedChip;

  public final Chip filterTypeStatusConfirmedChip;

  public final Chip filterTypeStatusExpiredChip;

  public final TextView label;

  public final TextView label1;

  public final View progressBar;

  public final View upcomingProgressBar;

  public final FrameLayout upcomingLayout;

  public final ConstraintLayout myAppointmentsLayout;

  public final NestedScrollView nestedScrollView;

  public final TextView noAppointmentsText;

  public final RelativeLayout noAppointmentLayout;

  public final View noDataLayout;

  public final RecyclerView appointmentsRecyclerView;

  public final SearchView searchView;

  public final Chip startDateChip;

  public final ChipGroup statusFilterGroup;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView filterText;

  public final TextView sortText;

  public final ViewPager upcomingAppointmentsPager;

  public final FrameLayout contentLayout;

  public final View viewOne;

  public final View viewTwo;

  /**
   * There are thirty-two positional arguments, including six Chips in a row and several Views and
   * TextViews. A swap still compiles but attaches a field to the wrong view, so subclasses must
   * keep this exact order.
   */
  protected AppointmentsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup filterGroup, Chip endDateChip, LinearLayout filterLayout,
      LinearLayout filterByLayout, LinearLayout statusFilterLayout, Chip filterTypeDateRangeChip,
      Chip filterTypeStatusChip, Chip filterTypeStatusCancelledChip,
      Chip filterTypeStatusCompletedChip, Chip filterTypeStatusConfirmedChip,
      Chip filterTypeStatusExpiredChip, TextView label, TextView label1, View progressBar,
      View upcomingProgressBar, FrameLayout upcomingLayout, ConstraintLayout myAppointmentsLayout,
      NestedScrollView nestedScrollView, TextView noAppointmentsText,
      RelativeLayout noAppointmentLayout, View noDataLayout, RecyclerView appointmentsRecyclerView,
      SearchView searchView, Chip startDateChip, ChipGroup statusFilterGroup,
      SwipeRefreshLayout swipeRefreshLayout, TextView filterText, TextView sortText,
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
    this.progressBar = progressBar;
    this.upcomingProgressBar = upcomingProgressBar;
    this.upcomingLayout = upcomingLayout;
    this.myAppointmentsLayout = myAppointmentsLayout;
    this.nestedScrollView = nestedScrollView;
    this.noAppointmentsText = noAppointmentsText;
    this.noAppointmentLayout = noAppointmentLayout;
    this.noDataLayout = noDataLayout;
    this.appointmentsRecyclerView = appointmentsRecyclerView;
    this.searchView = searchView;
    this.startDateChip = startDateChip;
    this.statusFilterGroup = statusFilterGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.filterText = filterText;
    this.sortText = sortText;
    this.upcomingAppointmentsPager = upcomingAppointmentsPager;
    this.contentLayout = contentLayout;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }
}
