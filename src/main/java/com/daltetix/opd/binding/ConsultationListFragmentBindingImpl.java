/*
 * Connects the consultation list layout to ConsultationListFragmentBinding. A walk of the inflated
 * tree fills a 25-slot array, the constructor casts each slot into the superclass's view fields,
 * and the root is tagged with this binding. There are no layout variables or observed fields, so a
 * rebind only resets the dirty flag under the instance lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.ConsultationListFragmentBinding;

public class ConsultationListFragmentBindingImpl extends ConsultationListFragmentBinding {
  /**
   * Null because the layout has no included layouts whose bindings must be built here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 24
   * ids take slots 1 to 24.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llProgressBar, 1);
    sViewsWithIds.put(R.id.noDataLayout, 2);
    sViewsWithIds.put(R.id.filter_ll, 3);
    sViewsWithIds.put(R.id.filter_by, 4);
    sViewsWithIds.put(R.id.filterChipGroup, 5);
    sViewsWithIds.put(R.id.filter_type_name, 6);
    sViewsWithIds.put(R.id.filter_type_in_person, 7);
    sViewsWithIds.put(R.id.filter_type_video_call, 8);
    sViewsWithIds.put(R.id.filter_type_date_range, 9);
    sViewsWithIds.put(R.id.filter_type_status, 10);
    sViewsWithIds.put(R.id.searchView, 11);
    sViewsWithIds.put(R.id.sub_filter_list, 12);
    sViewsWithIds.put(R.id.date_filter_group, 13);
    sViewsWithIds.put(R.id.start_date, 14);
    sViewsWithIds.put(R.id.end_date, 15);
    sViewsWithIds.put(R.id.status_filter_group, 16);
    sViewsWithIds.put(R.id.filter_type_status_all, 17);
    sViewsWithIds.put(R.id.filter_type_status_paid, 18);
    sViewsWithIds.put(R.id.filter_type_status_refund_requested, 19);
    sViewsWithIds.put(R.id.filter_type_status_refund_initiated, 20);
    sViewsWithIds.put(R.id.filter_type_status_refund_request_rejected, 21);
    sViewsWithIds.put(R.id.swipe_refresh_one, 22);
    sViewsWithIds.put(R.id.rv_list, 23);
    sViewsWithIds.put(R.id.statusFilterChip, 24);
  }

  public ConsultationListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the array size: 24 mapped ids plus the root in slot 0. A new view id needs a new put
    // in sViewsWithIds and this count raised by one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ConsultationListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow superclass order, so slot numbers are not sequential. endDate gets 15 while
    // startDate gets 14 near the end, and rejectedChip gets 21 while refundRequestedChip gets
    // 19.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.chip.ChipGroup) bindings[13]
        , (com.google.android.material.chip.Chip) bindings[15]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.chip.ChipGroup) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.chip.Chip) bindings[9]
        , (com.google.android.material.chip.Chip) bindings[7]
        , (com.google.android.material.chip.Chip) bindings[6]
        , (com.google.android.material.chip.Chip) bindings[10]
        , (com.google.android.material.chip.Chip) bindings[17]
        , (com.google.android.material.chip.Chip) bindings[18]
        , (com.google.android.material.chip.Chip) bindings[20]
        , (com.google.android.material.chip.Chip) bindings[21]
        , (com.google.android.material.chip.Chip) bindings[19]
        , (com.google.android.material.chip.Chip) bindings[8]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.appcompat.widget.SearchView) bindings[11]
        , (com.google.android.material.chip.Chip) bindings[14]
        , (com.google.android.material.chip.ChipGroup) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
        , (com.google.android.material.chip.Chip) bindings[24]
        );
    // Clears the tag on filterRoot once it has been mapped. setRootTag then stores this binding on
    // the root view so it can be looked up from that view, and invalidateAll schedules the first
    // pass.
    this.filterRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Swapping the flags to zero under the instance lock is all a pass does here, because no view
    // depends on a variable.
    long pausedDirtyFlags = 0;
    synchronized(this) {
      pausedDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 marks the single flag bit. The field starts with every bit set, so hasPendingBindings
        // is true from construction until the first executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id by returning true, without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passed 0 as the observed-field count, so no case exists, and false means no
    // rebind is requested.
    switch (localFieldId) {
    }
    return false;
  }
}
