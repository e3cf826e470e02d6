/*
 * Holds the views of one layout by id and binds no data to them. A static table maps 49 view ids
 * to slots 1 to 49, mapBindings fills a 50-slot array with the root at slot 0, and the private
 * constructor hands those views to the base class in that class's parameter order. The constructor
 * then tags the root and calls invalidateAll, which sets the dirty flag and asks for a rebind.
 * executeBindings later only zeroes that flag, which is what hasPendingBindings reports, and all
 * three methods guard it with the instance lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public class PatientProfileScreenFragmentBindingImpl extends PatientProfileScreenFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to a slot index, and the constructor reads views by slot, not by id value, so a
   * new id needs the next free slot (50) and a larger count in the mapBindings call.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.profile_icon, 1);
    sViewsWithIds.put(R.id.tvProfileEditMsg, 2);
    sViewsWithIds.put(R.id.tvPersonalDetails, 3);
    sViewsWithIds.put(R.id.tv_first_name, 4);
    sViewsWithIds.put(R.id.textInputLayout, 5);
    sViewsWithIds.put(R.id.et_first_name, 6);
    sViewsWithIds.put(R.id.tv_last_name, 7);
    sViewsWithIds.put(R.id.textInputLayout2, 8);
    sViewsWithIds.put(R.id.et_last_name, 9);
    sViewsWithIds.put(R.id.tv_dob, 10);
    sViewsWithIds.put(R.id.et_dob, 11);
    sViewsWithIds.put(R.id.tv_gender, 12);
    sViewsWithIds.put(R.id.radioGroup, 13);
    sViewsWithIds.put(R.id.radioButton, 14);
    sViewsWithIds.put(R.id.radioButton2, 15);
    sViewsWithIds.put(R.id.tvContactDetails, 16);
    sViewsWithIds.put(R.id.tv_email, 17);
    sViewsWithIds.put(R.id.textInputLayout3, 18);
    sViewsWithIds.put(R.id.et_email, 19);
    sViewsWithIds.put(R.id.tv_password, 20);
    sViewsWithIds.put(R.id.textInputLayout4, 21);
    sViewsWithIds.put(R.id.et_password, 22);
    sViewsWithIds.put(R.id.relativeLayout, 23);
    sViewsWithIds.put(R.id.tvPhoneCode, 24);
    sViewsWithIds.put(R.id.et_mobile_no, 25);
    sViewsWithIds.put(R.id.tvAddressDetails, 26);
    sViewsWithIds.put(R.id.tv_address, 27);
    sViewsWithIds.put(R.id.textInputLayout5, 28);
    sViewsWithIds.put(R.id.et_address, 29);
    sViewsWithIds.put(R.id.tv_locality, 30);
    sViewsWithIds.put(R.id.textInputLayout6, 31);
    sViewsWithIds.put(R.id.et_locality, 32);
    sViewsWithIds.put(R.id.tv_country, 33);
    sViewsWithIds.put(R.id.textInputLayout9, 34);
    sViewsWithIds.put(R.id.et_country, 35);
    sViewsWithIds.put(R.id.tv_state, 36);
    sViewsWithIds.put(R.id.textInputLayout8, 37);
    sViewsWithIds.put(R.id.et_state, 38);
    sViewsWithIds.put(R.id.tv_city, 39);
    sViewsWithIds.put(R.id.textInputLayout7, 40);
    sViewsWithIds.put(R.id.et_city, 41);
    sViewsWithIds.put(R.id.tv_pincode, 42);
    sViewsWithIds.put(R.id.textInputLayout10, 43);
    sViewsWithIds.put(R.id.et_pincode, 44);
    sViewsWithIds.put(R.id.buttonLayout, 45);
    sViewsWithIds.put(R.id.cancel_btn, 46);
    sViewsWithIds.put(R.id.update_btn, 47);
    sViewsWithIds.put(R.id.progressContainer, 48);
    sViewsWithIds.put(R.id.progress, 49);
  }
  /**
   * Private because PatientProfileScreenFragmentBinding declares no root field.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 with every bit set, so the binding counts as pending from construction; the
   * constructor's invalidateAll then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public PatientProfileScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 50 covers slot 0 for the root plus slots 1 to 49 from the table; mapBindings sizes
    // the array with it, so it must stay above the highest slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }
  private PatientProfileScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the first is slot
    // 45 (R.id.buttonLayout), the second is slot 46 (R.id.cancel_btn) and the last is slot 47
    // (R.id.update_btn). Each cast must match the view's real class, so the views at slots 41
    // (R.id.et_city) and 38 (R.id.et_state) must be ClickToSelectEditText in the layout or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[45]
        , (AppCompatButton) bindings[46]
        , (TextInputEditText) bindings[29]
        , (ClickToSelectEditText) bindings[41]
        , (TextInputEditText) bindings[35]
        , (TextView) bindings[11]
        , (TextInputEditText) bindings[19]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[32]
        , (TextInputEditText) bindings[25]
        , (TextInputEditText) bindings[22]
        , (TextInputEditText) bindings[44]
        , (ClickToSelectEditText) bindings[38]
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[49]
        , (RelativeLayout) bindings[48]
        , (RadioButton) bindings[14]
        , (RadioButton) bindings[15]
        , (RadioGroup) bindings[13]
        , (RelativeLayout) bindings[23]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[43]
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[18]
        , (TextInputLayout) bindings[21]
        , (TextInputLayout) bindings[28]
        , (TextInputLayout) bindings[31]
        , (TextInputLayout) bindings[40]
        , (TextInputLayout) bindings[37]
        , (TextInputLayout) bindings[34]
        , (MaterialTextView) bindings[27]
        , (MaterialTextView) bindings[26]
        , (MaterialTextView) bindings[39]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[33]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[17]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[12]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[30]
        , (MaterialTextView) bindings[20]
        , (MaterialTextView) bindings[3]
        , (TextView) bindings[24]
        , (MaterialTextView) bindings[42]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[36]
        , (AppCompatButton) bindings[47]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's own tag is cleared before setRootTag records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so a first executeBindings pass is scheduled.
    invalidateAll();
  }
  

  @Override
  public void invalidateAll() {
    // Takes the same lock as hasPendingBindings and executeBindings; requestRebind runs only after
    // the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while any flag bit is set: from construction until executeBindings zeroes the flags, and
   * again after each later invalidateAll.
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
  protected void executeBindings() {
    // No bound variables: only the dirty flags are cleared.
    long dirtyFlags = 0;
    // The read and the clear share the lock with invalidateAll, so a mark made after this point
    // keeps hasPendingBindings true.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Rejects every variableId and changes no state, so the false return tells a caller nothing was
   * bound.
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
