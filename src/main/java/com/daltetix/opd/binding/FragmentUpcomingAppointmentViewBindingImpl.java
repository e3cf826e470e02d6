/*
 * Turns an inflated upcoming-appointment layout into a binding in two steps. The public
 * constructor has ViewDataBinding.mapBindings collect the views into an array, and the private
 * constructor casts those slots into the base class's fields, clears the root's tag and calls
 * invalidateAll. The only shared state is mDirtyFlags, which is touched only inside
 * synchronized(this) blocks.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentUpcomingAppointmentViewBinding;

/**
 * Finds the views of its layout by id: the root is slot 0 and the ids take slots 1 to 10.
 * The layout declares no variables, so a bind pass only clears the dirty flags.
 */
public class FragmentUpcomingAppointmentViewBindingImpl extends FragmentUpcomingAppointmentViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its index in the array that mapBindings returns; the root needs no entry
     * because it always takes slot 0.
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

    /**
     * Starts with every bit set (-1) and drops to 1 once the constructor calls invalidateAll; any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpcomingAppointmentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, slot 0 plus the ten id slots; adding an id at slot 11 would need
        // 12 here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentUpcomingAppointmentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 7
        // (R.id.call) is passed first and slot 1 (R.id.imageView5) second, so each index must
        // match the slot its id was given above.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            );
        // Clears the layout tag of the root; setRootTag then links this binding to it.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // After this, hasPendingBindings() reports true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // With nothing bound, the pass is only this reset, after which hasPendingBindings()
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
