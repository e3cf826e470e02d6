/*
 * Gives the reschedule appointment screen typed access to nine views, without binding any data.
 * mapBindings returns a 10-slot array with the root ConstraintLayout in slot 0 and slots 1 to 9
 * located by the ids below. The private constructor casts those slots into the superclass and
 * keeps slot 0 itself. invalidateAll marks the binding dirty and schedules a pass, and
 * executeBindings only clears that mark.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;
import com.daltetix.opd.databinding.RescheduleAppointmentFragmentBinding;

/**
 * Binds the booking layout to the views in RescheduleAppointmentFragmentBinding.
 */
public class RescheduleAppointmentFragmentBindingImpl extends RescheduleAppointmentFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.slot_tv maps to slot 7, which the constructor casts to
     * ClickToSelectEditText. That view must therefore be of that class in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timeDateLayout, 1);
        sViewsWithIds.put(R.id.appointment_type, 2);
        sViewsWithIds.put(R.id.video_call, 3);
        sViewsWithIds.put(R.id.date_btn, 4);
        sViewsWithIds.put(R.id.date_tv, 5);
        sViewsWithIds.put(R.id.slot_btn, 6);
        sViewsWithIds.put(R.id.slot_tv, 7);
        sViewsWithIds.put(R.id.pre_button, 8);
        sViewsWithIds.put(R.id.nex_button, 9);
    }

    /**
     * Slot 0 has no superclass parameter, so the root is held here.
     */
    private final ConstraintLayout mRootView;

    /**
     * All bits are set, so the binding is pending from construction until its first pass.
     */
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public RescheduleAppointmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RescheduleAppointmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow superclass order: the appointment type ChipGroup from slot 2 comes
        // first, and the video call Chip from slot 3 comes last.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[2]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (Chip) bindings[9]
            , (Chip) bindings[8]
            , (RelativeLayout) bindings[6]
            , (ClickToSelectEditText) bindings[7]
            , (LinearLayout) bindings[1]
            , (Chip) bindings[3]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // This is the last step, taken after the root tag is cleared and setRootTag has linked the
        // root view to this binding.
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
