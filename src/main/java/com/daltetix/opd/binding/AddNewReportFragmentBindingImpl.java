/*
 * Connects the upload report layout's inflated views to typed fields. mapBindings fills a 14-slot
 * array from the view tree, and the private constructor casts each slot to the type
 * AddNewReportFragmentBinding expects. Rebinding is tracked by a single dirty flag. The layout
 * binds no variables or observable fields, so executeBindings only takes and clears that flag
 * under the object's lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.AddNewReportFragmentBinding;

/**
 * Binds the upload report layout through AddNewReportFragmentBinding. The two outer containers, slots 0
 * and 1, have no viewIds entry and are kept here as private fields.
 */
public class AddNewReportFragmentBindingImpl extends AddNewReportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Each value is an index into the array mapBindings returns. The size 14 passed below must
        // be larger than the biggest value, 13, or that view would have no slot.
        viewIds.put(R.id.layout_report_type_lab_report, 2);
        viewIds.put(R.id.layout_report_type_prescription, 3);
        viewIds.put(R.id.addnewreport, 4);
        viewIds.put(R.id.upload_report, 5);
        viewIds.put(R.id.label_catg, 6);
        viewIds.put(R.id.etCategoryType, 7);
        viewIds.put(R.id.typeRadioGroup, 8);
        viewIds.put(R.id.rbLabReport, 9);
        viewIds.put(R.id.rbPrescription, 10);
        viewIds.put(R.id.buttonLayout, 11);
        viewIds.put(R.id.cancel_btn, 12);
        viewIds.put(R.id.upload_btn, 13);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout3;
    @NonNull
    private final ConstraintLayout contentLayout;

    public AddNewReportFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are resolved before the private constructor runs, so every cast there reads a
        // filled array. includes is null because the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private AddNewReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parameter order of AddNewReportFragmentBinding's constructor, not in
        // slot order: slot 4 comes first and slot 2 sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the container has been captured, which leaves the view's tag
        // free.
        this.rootLayout3.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // This runs after field initializers, so it overwrites the all-ones start value of
        // mDirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use. Setting it marks everything stale, since there are no
            // variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Every method shown that reads or writes this field does so inside synchronized (this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step. A concurrent invalidateAll that
            // runs afterwards sets the flag again and leads to another pass, so it is not lost.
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
