/*
 * Binds the family-member form layout: 22 views under a ConstraintLayout root are found by id and
 * passed to the ExistingFamilyMemberFragmentBinding base. These views cover mobile number and OTP
 * entry, name and relation fields, button rows and two progress views. No layout variables exist,
 * so the binding's only state is a dirty-flag word. The constructor maps the views, retags the
 * root and calls invalidateAll, which sets the word under this object's lock and schedules a
 * rebind. executeBindings later zeroes the word, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;
import com.daltetix.opd.databinding.ExistingFamilyMemberFragmentBinding;

public class ExistingFamilyMemberFragmentBindingImpl extends ExistingFamilyMemberFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id is given the slot number shown, and slot 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvProfileEditMsg, 1);
    sViewsWithIds.put(R.id.tv_mobile, 2);
    // textInputLayout4 lands in slot 3 and becomes mobileInputLayout. PatientProfileScreenFragmentBindingImpl maps the
    // same id to passwordLayout, because each table belongs to its own layout.
    sViewsWithIds.put(R.id.textInputLayout4, 3);
    sViewsWithIds.put(R.id.et_mobile_no, 4);
    sViewsWithIds.put(R.id.relProgressShowing, 5);
    sViewsWithIds.put(R.id.tv_counter, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.etOTP, 8);
    sViewsWithIds.put(R.id.tv_member_name, 9);
    sViewsWithIds.put(R.id.et_member_name, 10);
    sViewsWithIds.put(R.id.tv_relation, 11);
    sViewsWithIds.put(R.id.relationTextInputLayout, 12);
    sViewsWithIds.put(R.id.et_relation, 13);
    sViewsWithIds.put(R.id.addUpdateCancelButtonLayout, 14);
    sViewsWithIds.put(R.id.cancel_btn, 15);
    sViewsWithIds.put(R.id.add_member_btn, 16);
    sViewsWithIds.put(R.id.send_verification_code_btn, 17);
    sViewsWithIds.put(R.id.resendVerifyButtonLayout, 18);
    sViewsWithIds.put(R.id.btvResendOTP, 19);
    sViewsWithIds.put(R.id.verify_btn, 20);
    sViewsWithIds.put(R.id.progressContainer, 21);
    sViewsWithIds.put(R.id.progress, 22);
  }
  /**
   * Kept private here because ExistingFamilyMemberFragmentBinding declares no root field. It is used only to
   * clear the root's tag.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ExistingFamilyMemberFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 23 is the root's slot 0 plus the 22 ids in sViewsWithIds, whose highest slot is 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ExistingFamilyMemberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor order, not slot order. Slot 22 (progress) becomes
    // progressIndicator, slot 7 (progressBar) becomes progressBar, and slot 5 (relProgressShowing)
    // becomes relProgressShowing.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[16]
        , (LinearLayout) bindings[14]
        , (AppCompatButton) bindings[19]
        , (AppCompatButton) bindings[15]
        , (AppCompatEditText) bindings[10]
        , (TextInputEditText) bindings[4]
        , (AppCompatEditText) bindings[8]
        , (ClickToSelectEditText) bindings[13]
        , (ProgressBar) bindings[22]
        , (ProgressBar) bindings[7]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[5]
        , (TextInputLayout) bindings[12]
        , (LinearLayout) bindings[18]
        , (AppCompatButton) bindings[17]
        , (TextInputLayout) bindings[3]
        , (TextView) bindings[6]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[11]
        , (AppCompatButton) bindings[20]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tag from the layout and then calling setRootTag leaves the root tagged with
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the rebind it requests happens after every view field is
    // assigned.
    invalidateAll();
  }
  

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the synchronized block, so the rebind request never runs while this binding's
    // monitor is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Takes the same lock as the writers, so it sees their latest value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No bound variables: only the dirty flags are cleared.
    long dirtyFlags = 0;
    synchronized(this) {
        // The read and the reset share one lock with invalidateAll, so a flag set concurrently is
        // either consumed here or left for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}
