/*
 * Binds the fourth appointment step: a layout with a doctor image, name, hospital, time, charge, a
 * type chip, and previous and next chips. Fourteen slots are mapped, thirteen go to the
 * superclass, and the ConstraintLayout root stays in rootLayout. No variables exist, so every
 * rebind only clears dirtyFlags.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentNewAppointmentFragmenStep4Binding;

public class FragmentNewAppointmentFragmenStep4BindingImpl extends FragmentNewAppointmentFragmenStep4Binding {



    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 13, with slot 0 as the ConstraintLayout root. textView15, textView17 and
        // textView19 end up in detailLabel1 to detailLabel3, and R.id.type ends up in type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointmentLayout, 1);
        sViewsWithIds.put(R.id.textView15, 2);
        sViewsWithIds.put(R.id.textView17, 3);
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.doc_image, 5);
        sViewsWithIds.put(R.id.doc_name, 6);
        sViewsWithIds.put(R.id.hospital, 7);
        sViewsWithIds.put(R.id.appointment_time, 8);
        sViewsWithIds.put(R.id.charge, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.pre_button, 12);
        sViewsWithIds.put(R.id.nex_button, 13);
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true from the start; invalidateAll
     * then lowers it to 1.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0 is kept here rather than passed up, so its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // The lock makes the read and the reset one step with respect to invalidateAll.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public FragmentNewAppointmentFragmenStep4BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 14 is one past nex_button's slot 13, the highest in the table.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNewAppointmentFragmenStep4BindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Casts follow the superclass parameter order: nex_button (13) is passed before pre_button
        // (12), and the type chip (10) goes last. A cast that does not match the layout's view
        // class throws ClassCastException here.
        super(dataBindingComponent, root, 0, (LinearLayout) objArr[1], (TextView) objArr[8], (TextView) objArr[9], (ImageView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (LinearLayout) objArr[11], (Chip) objArr[13], (Chip) objArr[12], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (Chip) objArr[10]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to root. invalidateAll runs last so the scheduled rebind
        // sees all fields set.
        setRootTag(root);
        this.invalidateAll();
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
