/*
 * Binds the second appointment step, inside a ScrollView root: the three-button steps bar, a
 * consult label, a members list, two text views, the et_uhid field, an appointment-type chip
 * group, and previous and next chips. Sixteen slots are mapped; the superclass gets fifteen and
 * the root stays in scrollView. Without variables, the dirty-flag methods only record that a
 * rebind is pending and clear it.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentNewAppointmentFragmentStep2Binding;

public class FragmentNewAppointmentFragmentStep2BindingImpl extends FragmentNewAppointmentFragmentStep2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 15 come from ids. Slot 0, which has no entry, is the root, found by its binding
    // tag.
    sViewsWithIds.put(R.id.stepsLayout, 1);
    sViewsWithIds.put(R.id.step1LinearLayout, 2);
    sViewsWithIds.put(R.id.step1Button, 3);
    sViewsWithIds.put(R.id.step2LinearLayout, 4);
    sViewsWithIds.put(R.id.step2Button, 5);
    sViewsWithIds.put(R.id.step3LinearLayout, 6);
    sViewsWithIds.put(R.id.step3Button, 7);
    sViewsWithIds.put(R.id.consultTextView, 8);
    sViewsWithIds.put(R.id.rvMembersList, 9);
    sViewsWithIds.put(R.id.textView15, 10);
    sViewsWithIds.put(R.id.textView17, 11);
    sViewsWithIds.put(R.id.et_uhid, 12);
    sViewsWithIds.put(R.id.appointment_type, 13);
    sViewsWithIds.put(R.id.pre_button, 14);
    sViewsWithIds.put(R.id.nex_button, 15);
  }
  /**
   * All bits are set, so hasPendingBindings is true even before the constructor's invalidateAll
   * sets the value to 1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ScrollView scrollView;
  public FragmentNewAppointmentFragmentStep2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is one past nex_button's slot 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentNewAppointmentFragmentStep2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameters: appointment_type (13) leads, et_uhid (12) is third,
    // and nex_button (15) comes before pre_button (14). Each cast must match the inflated view's
    // class, or it throws ClassCastException.
    super(bindingComponent, root, 0
        , (ChipGroup) bindings[13]
        , (TextView) bindings[8]
        , (EditText) bindings[12]
        , (Chip) bindings[15]
        , (Chip) bindings[14]
        , (RecyclerView) bindings[9]
        , (AppCompatButton) bindings[3]
        , (LinearLayout) bindings[2]
        , (AppCompatButton) bindings[5]
        , (LinearLayout) bindings[4]
        , (AppCompatButton) bindings[7]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.scrollView = (ScrollView) bindings[0];
    // Slot 0 is the only one found by tag, so the root is the only view whose tag is reset.
    this.scrollView.setTag(null);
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
    // Reading and zeroing in one locked block keeps a concurrent invalidateAll from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
