/*
 * An abstract data-binding holder for the appointment list screen. Its protected constructor hands
 * the binding component, root view and local field count to ViewDataBinding, then stores each of
 * the twenty-five views it receives in the public final field of the same name. Subclasses locate
 * the views and call this constructor. Screen code then reads the views straight from these fields
 * and never reassigns them.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the appointment list: filter chips, search, date and status chip groups, and
 * pull-to-refresh.
 */
public abstract class ConsultationListFragmentBinding extends ViewDataBinding {
  /**
   * This is the root view itself. ConsultationListFragmentBindingImpl fills it from slot 0 and keeps no
   * separate private root.
   */
  @NonNull
  public final ConstraintLayout filterRoot;

  @NonNull
  public final ChipGroup dateFilterGroup;

  /**
   * endDate is the sixth parameter while startDate comes much later, so the two date chips sit far
   * apart in the argument list and each must be passed in its own position.
   */
  @NonNull
  public final Chip endDate;

  @NonNull
  public final LinearLayout filterByLayout;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final Chip dateRangeChip;

  @NonNull
  public final Chip inPersonChip;

  @NonNull
  public final Chip filterTypeName;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final Chip allStatusChip;

  @NonNull
  public final Chip paidChip;

  @NonNull
  public final Chip refundInitiatedChip;

  /**
   * Filled from R.id.filter_type_status_refund_request_rejected.
   */
  @NonNull
  public final Chip rejectedChip;

  @NonNull
  public final Chip refundRequestedChip;

  @NonNull
  public final Chip videoCallChip;

  /**
   * Typed as plain View and filled from R.id.llProgressBar.
   */
  @NonNull
  public final View progressBar;

  /**
   * noDataLayout and progressBar are adjacent View parameters, so exchanging them still compiles
   * and leaves each field holding the other's view.
   */
  @NonNull
  public final View noDataLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Chip startDate;

  @NonNull
  public final ChipGroup statusFilterGroup;

  /**
   * rvList and subFilterList are both RecyclerView, so passing them in the wrong order compiles
   * and an adapter set on one field lands in the other list.
   */
  @NonNull
  public final RecyclerView subFilterList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /** The pending-payment status chip. */
  @NonNull
  public final Chip statusFilterChip;

  /**
   * Twenty-five parameters, thirteen of them Chip and three ChipGroup. Arguments must follow this
   * order exactly, because a swapped chip still compiles.
   */
  protected ConsultationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout filterRoot, ChipGroup dateFilterGroup, Chip endDate,
      LinearLayout filterByLayout, ChipGroup filterChipGroup, LinearLayout filterLayout,
      Chip dateRangeChip, Chip inPersonChip, Chip filterTypeName, Chip statusChip, Chip allStatusChip,
      Chip paidChip, Chip refundInitiatedChip, Chip rejectedChip, Chip refundRequestedChip,
      Chip videoCallChip, View progressBar, View noDataLayout, RecyclerView rvList,
      SearchView searchView, Chip startDate, ChipGroup statusFilterGroup,
      RecyclerView subFilterList, SwipeRefreshLayout swipeRefreshLayout, Chip statusFilterChip) {
    // The ViewDataBinding constructor runs before any assignment below, so every view field is
    // still null while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRoot = filterRoot;
    this.dateFilterGroup = dateFilterGroup;
    this.endDate = endDate;
    this.filterByLayout = filterByLayout;
    this.filterChipGroup = filterChipGroup;
    this.filterLayout = filterLayout;
    this.dateRangeChip = dateRangeChip;
    this.inPersonChip = inPersonChip;
    this.filterTypeName = filterTypeName;
    this.statusChip = statusChip;
    this.allStatusChip = allStatusChip;
    this.paidChip = paidChip;
    this.refundInitiatedChip = refundInitiatedChip;
    this.rejectedChip = rejectedChip;
    this.refundRequestedChip = refundRequestedChip;
    this.videoCallChip = videoCallChip;
    // Because the field is typed as View, ProgressBar-specific methods need a cast, while
    // visibility changes work directly.
    this.progressBar = progressBar;
    this.noDataLayout = noDataLayout;
    this.rvList = rvList;
    this.searchView = searchView;
    this.startDate = startDate;
    this.statusFilterGroup = statusFilterGroup;
    this.subFilterList = subFilterList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    // statusFilterChip is taken last rather than beside the other status chips, so every caller
    // must pass it after swipeRefreshLayout.
    this.statusFilterChip = statusFilterChip;
  }
}
