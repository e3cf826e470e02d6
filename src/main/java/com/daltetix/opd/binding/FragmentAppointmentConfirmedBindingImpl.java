/*
 * Resolves twelve views of the appointment-confirmation screen into
 * FragmentAppointmentConfirmedBinding: two images, several text fields for doctor, hospital, time
 * and charge, a divider, a layout, and the type and dashboard chips. The root NestedScrollView at
 * slot 0 is passed to the base as well, so no separate root field is kept here. Construction maps
 * the tree, clears the root's tag, records this binding on the root and marks it dirty.
 * executeBindings only resets the flag word.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentAppointmentConfirmedBinding;

public class FragmentAppointmentConfirmedBindingImpl extends FragmentAppointmentConfirmedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Twelve ids take slots 1 to 12 and slot 0 is the root, hence the size of 13 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 1);
        sViewsWithIds.put(R.id.textView19, 2);
        sViewsWithIds.put(R.id.textViewMsg, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.doc_image, 5);
        sViewsWithIds.put(R.id.doc_name, 6);
        sViewsWithIds.put(R.id.hospital, 7);
        sViewsWithIds.put(R.id.appointment_time, 8);
        sViewsWithIds.put(R.id.charge, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.dashboard, 12);
    }

    public FragmentAppointmentConfirmedBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAppointmentConfirmedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 8
        // (appointment_time) comes first, and slot 0, the root, is the tenth view argument.
        super(bindingComponent, view, 0, (TextView) objects[8], (TextView) objects[9], (Chip) objects[12], (ImageView) objects[5], (TextView) objects[6], (TextView) objects[7], (ImageView) objects[1], (View) objects[4], (LinearLayout) objects[11], (NestedScrollView) objects[0], (TextView) objects[2], (TextView) objects[3], (Chip) objects[10]);
        this.mDirtyFlags = -1L;
        // scrollView is not declared in this class, so it comes from the base; its tag is cleared
        // before the binding is recorded on the root.
        this.scrollView.setTag(null);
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
