/*
 * Concrete binding for the appointment row. mapBindings collects eleven views into an array
 * indexed by the static id table. The private constructor casts each slot to its field type,
 * passes the views to the parent and keeps the root ConstraintLayout in its own field. The layout
 * has no variables, so executeBindings only resets the dirty flags, and hasPendingBindings and
 * invalidateAll act on those flags alone.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;

public class AppointmentListItemBindingImpl extends AppointmentListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the bindings[] indexes used in the private constructor. For
     * example, call is slot 7 and is read from bindings[7] as the first view argument; renumbering
     * one side without the other would cast the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView5, 1);
        sViewsWithIds.put(R.id.tv_appointment_time, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_doctor_name, 4);
        sViewsWithIds.put(R.id.tv_specialization, 5);
        sViewsWithIds.put(R.id.tv_appointment_by, 6);
        sViewsWithIds.put(R.id.call, 7);
        sViewsWithIds.put(R.id.view_appointment, 8);
        sViewsWithIds.put(R.id.view_report, 9);
        sViewsWithIds.put(R.id.invoice, 10);
    }

    private final ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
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
                // Setting 1 rather than -1 still counts as pending, since hasPendingBindings only
                // tests for nonzero.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public AppointmentListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: root slot 0 plus the ten ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppointmentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[7]
            , (ImageView) bindings[1]
            , (Chip) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (Chip) bindings[8]
            , (Chip) bindings[9]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
