/*
 * Binds a layout whose 46 views are found once and handed to the base binding as typed references,
 * with no variables or observable fields to update. The static table maps each view id to a slot
 * from 1 to 45. The public constructor has mapBindings walk the view tree and fill a 46-slot
 * array, and the private constructor casts each slot and passes it on. The dirty-flag field,
 * guarded by this object's lock, is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings: invalidateAll marks it and asks for a rebind, and executeBindings clears it.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;
import com.daltetix.opd.databinding.AddNewFamilyMemberFragmentBinding;

public class AddNewFamilyMemberFragmentBindingImpl extends AddNewFamilyMemberFragmentBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * attach at include points.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once at class load; each entry's value is the array slot that the matching view lands
     * in.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this); any nonzero value counts as a pending
     * binding pass.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 has no entry here; the private constructor reads that slot as the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_relation, 16);
        sViewsWithIds.put(R.id.relationTextInputLayout, 17);
        sViewsWithIds.put(R.id.et_relation, 18);
        sViewsWithIds.put(R.id.createOPDLinearLayout, 19);
        sViewsWithIds.put(R.id.createOPDSwitchCompat, 20);
        sViewsWithIds.put(R.id.createOPDTextView, 21);
        sViewsWithIds.put(R.id.tvContactDetails, 22);
        sViewsWithIds.put(R.id.tv_email, 23);
        sViewsWithIds.put(R.id.emailTextInputLayout, 24);
        sViewsWithIds.put(R.id.et_email, 25);
        sViewsWithIds.put(R.id.tv_mobile, 26);
        sViewsWithIds.put(R.id.textInputLayout4, 27);
        sViewsWithIds.put(R.id.et_mobile_no, 28);
        sViewsWithIds.put(R.id.tv_password, 29);
        sViewsWithIds.put(R.id.textInputLayout5, 30);
        sViewsWithIds.put(R.id.et_password, 31);
        sViewsWithIds.put(R.id.relProgressShowing, 32);
        sViewsWithIds.put(R.id.tv_counter, 33);
        sViewsWithIds.put(R.id.progressBar, 34);
        sViewsWithIds.put(R.id.etOTP, 35);
        sViewsWithIds.put(R.id.addUpdateCancelButtonLayout, 36);
        sViewsWithIds.put(R.id.cancel_btn, 37);
        sViewsWithIds.put(R.id.add_member_btn, 38);
        sViewsWithIds.put(R.id.update_btn, 39);
        sViewsWithIds.put(R.id.send_verification_code_btn, 40);
        sViewsWithIds.put(R.id.resendVerifyButtonLayout, 41);
        sViewsWithIds.put(R.id.btvResendOTP, 42);
        sViewsWithIds.put(R.id.verify_btn, 43);
        sViewsWithIds.put(R.id.progressContainer, 44);
        sViewsWithIds.put(R.id.progress, 45);
    }

    public AddNewFamilyMemberFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 46 is the array size, which must be one more than the largest slot in the table (45
        // + 1) so that every mapped view has a place.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46, sIncludes, sViewsWithIds));
    }

    private AddNewFamilyMemberFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each cast must match the view's actual class in the inflated layout, or construction
        // fails with a ClassCastException. The 0 tells the base class there are no local
        // observable fields, so onFieldChange never has work to do.
        super(bindingComponent, view, 0, (AppCompatButton) objects[38], (LinearLayout) objects[36], (AppCompatButton) objects[42], (AppCompatButton) objects[37], (LinearLayout) objects[19], (SwitchCompat) objects[20], (MaterialTextView) objects[21], (TextInputLayout) objects[24], (TextView) objects[11], (TextInputEditText) objects[25], (TextInputEditText) objects[6], (TextInputEditText) objects[9], (TextInputEditText) objects[28], (AppCompatEditText) objects[35], (TextInputEditText) objects[31], (ClickToSelectEditText) objects[18], (ImageView) objects[1], (ProgressBar) objects[45], (ProgressBar) objects[34], (RelativeLayout) objects[44], (RadioButton) objects[14], (RadioButton) objects[15], (RadioGroup) objects[13], (RelativeLayout) objects[32], (TextInputLayout) objects[17], (LinearLayout) objects[41], (AppCompatButton) objects[40], (TextInputLayout) objects[5], (TextInputLayout) objects[8], (TextInputLayout) objects[27], (TextInputLayout) objects[30], (MaterialTextView) objects[22], (TextView) objects[33], (MaterialTextView) objects[10], (MaterialTextView) objects[23], (MaterialTextView) objects[4], (MaterialTextView) objects[12], (MaterialTextView) objects[7], (MaterialTextView) objects[26], (MaterialTextView) objects[29], (MaterialTextView) objects[3], (MaterialTextView) objects[2], (MaterialTextView) objects[16], (AppCompatButton) objects[39], (AppCompatButton) objects[43]);
        // All bits set, so the binding counts as pending from the start; invalidateAll below narrows
        // it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared once mapBindings has used it, and setRootTag stores this
        // binding on the root view so DataBindingUtil can find it from that view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the flags at 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables are declared, so a pass only resets the flags. Reading and resetting under
        // one lock keeps a concurrent invalidateAll from landing between them.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: right after construction the flags are 1, so this returns true; once
        // executeBindings sets them to 0, it returns false.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here because 1 is the only flag value this binding ever
            // sets.
            this.mDirtyFlags = 1;
        }
        // Runs outside the lock; requestRebind schedules executeBindings rather than running it on
        // this call.
        requestRebind();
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
