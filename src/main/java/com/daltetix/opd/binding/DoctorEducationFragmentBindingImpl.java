/*
 * Binds the doctor education layout into the parent's ten TextInputEditText fields. mapBindings
 * collects the root and the views found by id into an 11-slot array, and the private constructor
 * hands out those slots in the parent's parameter order. Construction ends with invalidateAll,
 * which sets the dirty flag and requests a rebind. hasPendingBindings reports the flag until
 * executeBindings resets it.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.DoctorEducationFragmentBinding;

/**
 * Finds the views of its layout by id: the root is slot 0 and the ids take slots 1 to 10.
 * The layout declares no variables, so a bind pass only clears the dirty flags.
 */
public class DoctorEducationFragmentBindingImpl extends DoctorEducationFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These slot numbers are the indices the private constructor reads. Changing one side alone
     * gives the parent the wrong field or fails a cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.college_name, 1);
        sViewsWithIds.put(R.id.degree_name, 2);
        sViewsWithIds.put(R.id.reg_no, 3);
        sViewsWithIds.put(R.id.speciality, 4);
        sViewsWithIds.put(R.id.passing_year, 5);
        sViewsWithIds.put(R.id.et_exp_years, 6);
        sViewsWithIds.put(R.id.et_exp_months, 7);
        sViewsWithIds.put(R.id.et_skills, 8);
        sViewsWithIds.put(R.id.et_valid_upto, 9);
        sViewsWithIds.put(R.id.et_rc_des, 10);
    }

    /**
     * -1 keeps hasPendingBindings true from construction until executeBindings first clears it.
     * invalidateAll later sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public DoctorEducationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DoctorEducationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 7 (et_exp_months)
        // comes before slot 6 (et_exp_years), and reg_no (3) and speciality (4) come last. Each
        // slot is cast to TextInputEditText, so a different widget at that id throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        // Clears the layout tag of the root; setRootTag then links this binding to it.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked. requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to apply, the pass only resets the flag. hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
