/*
 * Binds a seven-slot layout with no variables or observable fields, following the same pattern as
 * the family member binding. An id table fills slots 2 to 6, mapBindings builds the array, and the
 * constructor casts each slot for the base class. Two ConstraintLayouts sit in slots 0 and 1: the
 * first goes to the base and the second is kept here. The synchronized dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.AddNewPrescriptionFragmentBinding;

public class AddNewPrescriptionFragmentBindingImpl extends AddNewPrescriptionFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout2;

    static {
        // Slots 0 and 1 are absent from this table, so those two views are not located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_report_type_prescription_report, 2);
        sViewsWithIds.put(R.id.upload_prescription, 3);
        sViewsWithIds.put(R.id.buttonLayout, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.upload_btn, 6);
    }

    public AddNewPrescriptionFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 7 is the slot count, one above the highest slot (6) in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AddNewPrescriptionFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 2 is passed as a plain View, so no narrower cast can fail there; the other casts
        // must match the layout's view classes.
        super(bindingComponent, view, 0, (ConstraintLayout) objects[0], (LinearLayout) objects[4], (Chip) objects[5], (View) objects[2], (Chip) objects[6], (MaterialTextView) objects[3]);
        this.mDirtyFlags = -1L;
        // rootLayout is the base-class field set from slot 0 by the super call, so it is ready
        // here; its tag is cleared just as the second layout's is.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout) objects[1];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            this.mDirtyFlags = 1;
        }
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
