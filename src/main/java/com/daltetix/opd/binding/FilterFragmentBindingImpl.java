/*
 * Resolves the filter screen's two lists and apply button into FilterFragmentBinding and keeps the
 * root ConstraintLayout in its own field. Construction maps the view tree into four slots, passes
 * slots 1 to 3 up, clears the root's tag, records this binding on the root and marks everything
 * dirty. executeBindings later resets the flag word that hasPendingBindings reads.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FilterFragmentBinding;

public class FilterFragmentBindingImpl extends FilterFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the two RecyclerViews and slot 3 to the apply button, so with the
        // root at slot 0 mapBindings needs a size of 4.
        sViewsWithIds.put(R.id.rvFilterType, 1);
        sViewsWithIds.put(R.id.rvSubFilter, 2);
        sViewsWithIds.put(R.id.apply_btn, 3);
    }

    public FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The base takes the button first, so slot 3 becomes applyButton, slot 1 rvFilterType
        // and slot 2 rvSubFilter.
        super(bindingComponent, view, 0, (AppCompatButton) objects[3], (RecyclerView) objects[1], (RecyclerView) objects[2]);
        // All bits set, so hasPendingBindings reports true before any pass; invalidateAll below
        // narrows it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the same monitor that invalidateAll and hasPendingBindings
        // take means no invalidate can land between the read and the reset.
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
