/*
 * Binds the third appointment step under a ConstraintLayout root: the steps bar, a time-and-date
 * area, charge labels, video and in-person chips in a type group, date and slot pickers, and
 * previous and next chips. Twenty-one slots are mapped; twenty go to the superclass and the root
 * stays in rootLayout. The dirty-flag methods only mark and clear a pending rebind, because no
 * variables or observed fields exist.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public class FragmentNewAppointmentFragmentStep3BindingImpl extends FragmentNewAppointmentFragmentStep3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids fill slots 1 to 20, and the root takes slot 0 through its binding tag.
    sViewsWithIds.put(R.id.stepsLayout, 1);
    sViewsWithIds.put(R.id.step1LinearLayout, 2);
    sViewsWithIds.put(R.id.step1Button, 3);
    sViewsWithIds.put(R.id.step2LinearLayout, 4);
    sViewsWithIds.put(R.id.step2Button, 5);
    sViewsWithIds.put(R.id.step3LinearLayout, 6);
    sViewsWithIds.put(R.id.step3Button, 7);
    sViewsWithIds.put(R.id.timeDateLayout, 8);
    sViewsWithIds.put(R.id.appointment_charge, 9);
    sViewsWithIds.put(R.id.video_charge, 10);
    sViewsWithIds.put(R.id.in_person_charge, 11);
    sViewsWithIds.put(R.id.appointment_type, 12);
    sViewsWithIds.put(R.id.video_call, 13);
    sViewsWithIds.put(R.id.in_person, 14);
    sViewsWithIds.put(R.id.date_btn, 15);
    sViewsWithIds.put(R.id.date_tv, 16);
    sViewsWithIds.put(R.id.slot_btn, 17);
    sViewsWithIds.put(R.id.slot_tv, 18);
    sViewsWithIds.put(R.id.pre_button, 19);
    sViewsWithIds.put(R.id.nex_button, 20);
  }
  /**
   * -1 sets every bit, so the binding stays pending until the first executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  public FragmentNewAppointmentFragmentStep3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 is one past nex_button's slot 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentNewAppointmentFragmentStep3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: appointment_charge (9) leads,
    // nex_button (20) precedes pre_button (19), and video_call (13) and video_charge (10) come
    // last. slot_tv (18) must inflate as ClickToSelectEditText, or its cast throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        , (ChipGroup) bindings[12]
        , (RelativeLayout) bindings[15]
        , (TextView) bindings[16]
        , (Chip) bindings[14]
        , (MaterialTextView) bindings[11]
        , (Chip) bindings[20]
        , (Chip) bindings[19]
        , (RelativeLayout) bindings[17]
        , (ClickToSelectEditText) bindings[18]
        , (AppCompatButton) bindings[3]
        , (LinearLayout) bindings[2]
        , (AppCompatButton) bindings[5]
        , (LinearLayout) bindings[4]
        , (AppCompatButton) bindings[7]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[8]
        , (Chip) bindings[13]
        , (MaterialTextView) bindings[10]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only slot 0 was found by tag, so only the root's tag is reset here.
    this.rootLayout.setTag(null);
    // setRootTag attaches this binding to root. invalidateAll is last so the first rebind sees
    // every field set.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
      }
      requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting happen in one locked block, so an invalidateAll that arrives in
    // between is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
