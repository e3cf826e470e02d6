/*
 * Holds the views of a second layout by id and binds no data to them. A static table maps 23 view
 * ids to slots 1 to 23, mapBindings fills a 24-slot array with the root at slot 0, and the private
 * constructor hands those views to the base class in its parameter order while keeping the root in
 * a private field. The constructor tags the root and calls invalidateAll; executeBindings later
 * only resets the dirty flag that hasPendingBindings reads.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.PatientProfileScreenViewFragmentBinding;

public class PatientProfileScreenViewFragmentBindingImpl extends PatientProfileScreenViewFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here are the array indices the constructor reads, so renumbering one means
   * changing its index in the super call as well.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nameLayout, 1);
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.tv_add_new_member, 3);
    sViewsWithIds.put(R.id.et_city, 4);
    sViewsWithIds.put(R.id.relativeLayout, 5);
    sViewsWithIds.put(R.id.tvDetail, 6);
    sViewsWithIds.put(R.id.tv_contact, 7);
    sViewsWithIds.put(R.id.et_mobile_no, 8);
    sViewsWithIds.put(R.id.tv_email, 9);
    sViewsWithIds.put(R.id.et_email, 10);
    sViewsWithIds.put(R.id.tv_gender, 11);
    sViewsWithIds.put(R.id.et_gender, 12);
    sViewsWithIds.put(R.id.tv_dob, 13);
    sViewsWithIds.put(R.id.et_dob, 14);
    sViewsWithIds.put(R.id.tv_address, 15);
    sViewsWithIds.put(R.id.et_address, 16);
    sViewsWithIds.put(R.id.tv_members, 17);
    sViewsWithIds.put(R.id.memberFunctions, 18);
    sViewsWithIds.put(R.id.rvMembersList, 19);
    sViewsWithIds.put(R.id.buttonLayout, 20);
    sViewsWithIds.put(R.id.edit_btn, 21);
    sViewsWithIds.put(R.id.progressContainer, 22);
    sViewsWithIds.put(R.id.progress, 23);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PatientProfileScreenViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 24 covers the root at slot 0 and slots 1 to 23; mapBindings here is the static
    // method inherited from ViewDataBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private PatientProfileScreenViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: the first is slot 20
    // (R.id.buttonLayout), the second is slot 21 (R.id.edit_btn) and the last is slot 17
    // (R.id.tv_members). A layout view whose class differs from its cast, such as slot 4
    // (R.id.et_city) or slot 2 (R.id.etName) as MaterialTextView, throws ClassCastException here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[20], (AppCompatButton) bindings[21], (TextInputEditText) bindings[16], (MaterialTextView) bindings[4], (TextInputEditText) bindings[14], (TextInputEditText) bindings[10], (TextInputEditText) bindings[12], (TextInputEditText) bindings[8], (MaterialTextView) bindings[2], (LinearLayout) bindings[18], (LinearLayout) bindings[1], (ProgressBar) bindings[23], (RelativeLayout) bindings[22], (RelativeLayout) bindings[5], (RecyclerView) bindings[19], (MaterialTextView) bindings[3], (MaterialTextView) bindings[15], (MaterialTextView) bindings[7], (MaterialTextView) bindings[6], (MaterialTextView) bindings[13], (MaterialTextView) bindings[9], (MaterialTextView) bindings[11], (MaterialTextView) bindings[17]);
    // Slot 0 is root itself, kept here because no base constructor argument receives it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  /**
   * True from construction, since the flag starts at -1, until executeBindings resets it to 0.
   */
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
        // Writing 1 replaces any earlier bits, including the starting -1.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reads and resets the flags in one synchronized step. An invalidateAll that runs after the reset
    // sets them again rather than being lost.
    final long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Rejects every variableId and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  /**
   * Returning false means a field change never requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}
