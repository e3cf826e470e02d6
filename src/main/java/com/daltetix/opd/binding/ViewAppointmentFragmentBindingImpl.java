/*
 * Binds a details screen with a RelativeLayout bar holding closeBtn and a title, followed by label
 * and value rows such as appointment_id_tv, uhid, patientName, startime, symptoms, via and status.
 * The public constructor gathers all 25 views with mapBindings. The private constructor casts 24
 * of them to their widget types, passes them to the superclass in that class's parameter order and
 * keeps the ConstraintLayout root itself. Nothing is bound from data, because there are no
 * variables or observable fields, so executeBindings only clears the dirty flags.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.ViewAppointmentFragmentBinding;

public class ViewAppointmentFragmentBindingImpl extends ViewAppointmentFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each value is the index at which mapBindings stores that view. The private constructor reads
   * the same indices, so renumbering an id here means changing its cast too.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bar, 1);
    sViewsWithIds.put(R.id.closeBtn, 2);
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.appointmentLinearLayout, 4);
    sViewsWithIds.put(R.id.appointment_id_lv, 5);
    sViewsWithIds.put(R.id.appointment_id_tv, 6);
    sViewsWithIds.put(R.id.uhidLinearLayout, 7);
    sViewsWithIds.put(R.id.uhid_tv, 8);
    sViewsWithIds.put(R.id.uhid, 9);
    sViewsWithIds.put(R.id.doctorLinearLayout, 10);
    sViewsWithIds.put(R.id.textView5, 11);
    sViewsWithIds.put(R.id.patientName, 12);
    sViewsWithIds.put(R.id.startTimeLinearLayout, 13);
    sViewsWithIds.put(R.id.textView3, 14);
    sViewsWithIds.put(R.id.startime, 15);
    sViewsWithIds.put(R.id.symptomsLinearLayout, 16);
    sViewsWithIds.put(R.id.textView11, 17);
    sViewsWithIds.put(R.id.symptoms, 18);
    sViewsWithIds.put(R.id.viaLinearLayout, 19);
    sViewsWithIds.put(R.id.textView7, 20);
    sViewsWithIds.put(R.id.via, 21);
    sViewsWithIds.put(R.id.statusLinearLayout, 22);
    sViewsWithIds.put(R.id.textView13, 23);
    sViewsWithIds.put(R.id.status, 24);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

  public ViewAppointmentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the highest slot, 24 for status, plus one for the root at slot 0, so the array reaches
    // every index the constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must match the widget type in the layout, or construction fails with a
   * ClassCastException. Slot order is not argument order: for example, slot 1 (bar) is the fourth
   * view passed and slot 2 (closeBtn) is the fifth.
   */
  private ViewAppointmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, so slots jump around. appointmentIdValue gets
    // slot 5 (appointment_id_lv), appointmentIdTv gets slot 6, headerTitle gets slot 3 and
    // uhid gets slot 9.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[19]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the root's tag that was used while mapping, and setRootTag then records this
    // binding on the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // This comes after every field is assigned so that the requested rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long pausedDirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset inside one lock, matching invalidateAll and
      // hasPendingBindings, so no flag set by another thread in between is dropped.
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
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it.
        // Setting 1 here replaces the all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There is no variable to store, yet true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered zero local fields, so no id can arrive here that needs handling,
    // and false is returned.
    switch (localFieldId) {
    }
    return false;
  }
}
