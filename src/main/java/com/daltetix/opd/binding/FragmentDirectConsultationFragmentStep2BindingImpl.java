/*
 * Resolves a second direct-consultation step into FragmentDirectConsultationFragmentStep2Binding
 * and keeps the root ScrollView here. The views are a heading, a member list, two labels, the
 * et_uhid input, an appointment-type chip group, and previous and next chips. Construction maps
 * nine slots, hands eight to the base, clears the root's tag, records the binding on it and calls
 * invalidateAll. executeBindings zeroes the dirty word that hasPendingBindings reads.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentDirectConsultationFragmentStep2Binding;

public class FragmentDirectConsultationFragmentStep2BindingImpl extends FragmentDirectConsultationFragmentStep2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight ids take slots 1 to 8, so with the root at 0 the array has 9 slots.
        sViewsWithIds.put(R.id.consultTextView, 1);
        sViewsWithIds.put(R.id.rvMembersList, 2);
        sViewsWithIds.put(R.id.textView15, 3);
        sViewsWithIds.put(R.id.textView17, 4);
        sViewsWithIds.put(R.id.et_uhid, 5);
        sViewsWithIds.put(R.id.appointment_type, 6);
        sViewsWithIds.put(R.id.pre_button, 7);
        sViewsWithIds.put(R.id.nex_button, 8);
    }

    private final ScrollView mRootView;

    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Read and reset happen under one lock, the same one invalidateAll and hasPendingBindings
        // take.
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

    public FragmentDirectConsultationFragmentStep2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDirectConsultationFragmentStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the base's parameter list: appointment_type at slot 6 comes first, then
        // consultTextView at 1, et_uhid at 5, and nex_button at 8 before pre_button at 7.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[6]
            , (TextView) bindings[1]
            , (EditText) bindings[5]
            , (Chip) bindings[8]
            , (Chip) bindings[7]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root at slot 0 has no base parameter, so it is kept in this class.
        this.mRootView = (ScrollView) bindings[0];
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
