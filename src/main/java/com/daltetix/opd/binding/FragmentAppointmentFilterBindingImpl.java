/*
 * Resolves the appointment filter layout's two lists and apply button into
 * FragmentAppointmentFilterBinding and tracks pending work in one flag word. The private
 * constructor passes slots 3, 1 and 2 to the base in that order, keeps the root, clears its tag
 * and records the binding on it. It then calls invalidateAll, which sets the flags to 1 and
 * requests a rebind. executeBindings later zeroes them, which is what hasPendingBindings checks.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentAppointmentFilterBinding;

/**
 * Binds a four-slot array. Slot 0 is the root ConstraintLayout, which is held here because
 * FragmentAppointmentFilterBinding has no field for it.
 */
public class FragmentAppointmentFilterBindingImpl extends FragmentAppointmentFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rvFilterType, 1);
        viewIds.put(R.id.rvSubFilter, 2);
        viewIds.put(R.id.apply_btn, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public FragmentAppointmentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private FragmentAppointmentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the button before the two lists, so slot 3 leads.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Declared after the constructors but still initialised as soon as super returns, so the -1
     * value is already in place when invalidateAll overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // The lock makes the read and the reset one step against invalidateAll and
        // hasPendingBindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
