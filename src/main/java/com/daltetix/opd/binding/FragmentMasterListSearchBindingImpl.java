/*
 * Maps a ten-slot view tree into the superclass fields. Slots 1 to 9 come from view ids, and slot
 * 0, the RelativeLayout root, is found by its tag. The constructor runs invalidateAll last, so
 * hasPendingBindings is true until the first executeBindings zeroes the shared dirtyFlags field
 * under the object lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentMasterListSearchBinding;

/**
 * Binds the select-doctor layout onto the view fields of FragmentMasterListSearchBinding. It declares no binding
 * variables, so a rebind only clears the dirty flag.
 */
public class FragmentMasterListSearchBindingImpl extends FragmentMasterListSearchBinding {



    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProgressBar, 1);
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.selectDoctor, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.buttonLayout, 7);
        sViewsWithIds.put(R.id.view_line7, 8);
        sViewsWithIds.put(R.id.closeBtn, 9);
    }
    /**
     * -1 sets every bit, so the binding reports pending work even before invalidateAll narrows the
     * value to 1.
     */
    private long dirtyFlags = -1;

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
        // Runs after the flag is set, so the scheduled executeBindings sees a nonzero value.
        this.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing happen in one locked block, so an invalidateAll arriving in
            // between cannot be lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public FragmentMasterListSearchBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMasterListSearchBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Argument order follows the superclass parameters, not the slots: buttonLayout (7) and
        // closeBtn (9) come first, and the RelativeLayout root (0) is fifth.
        super(dataBindingComponent, root, 0, (LinearLayout) objArr[7], (AppCompatButton) objArr[9], (View) objArr[1], (View) objArr[2], (RelativeLayout) objArr[0], (RecyclerView) objArr[6], (SearchView) objArr[5], (TextView) objArr[3], (View) objArr[4], (View) objArr[8]);
        // Clears the binding tag that mapBindings used to find the one view without an id entry.
        this.searchContainer.setTag(null);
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
