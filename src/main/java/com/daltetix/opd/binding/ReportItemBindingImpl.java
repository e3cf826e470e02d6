/*
 * Builds the report item binding. mapBindings fills an 8-slot array, with slot 0 as the root
 * ConstraintLayout and slots 1 to 7 taken from viewIds. The private constructor hands those slots
 * to ReportItemBinding in its parameter order. A dirty flag held under the object's lock tracks
 * whether a rebind is pending, since there are no variables or observable fields.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class ReportItemBindingImpl extends ReportItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // report_img feeds reportImage and report_share feeds reportShare. The slot numbers
        // are indexes into bindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.report_img, 1);
        viewIds.put(R.id.consultationLayout, 2);
        viewIds.put(R.id.tvTestName, 3);
        viewIds.put(R.id.tv_shared_with, 4);
        viewIds.put(R.id.tv_time, 5);
        viewIds.put(R.id.tv_uploaded_by, 6);
        viewIds.put(R.id.report_share, 7);
    }

    public ReportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slot 0 plus the highest viewIds value, 7. includes is null because no
        // layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private ReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are reordered to match the parameters. For example, reportLayout is the third
        // parameter but reads slot 0, and tvSharedWith, the fifth, reads slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // reportLayout holds slot 0, the root, so its tag is cleared once the view is captured.
        this.reportLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from it.
        setRootTag(root);
        // This replaces the field's all-ones start value with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for all state because nothing finer is tracked.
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
     * This field is accessed only inside synchronized (this) in the methods shown.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so an invalidateAll made
            // after this point still leaves the flag set for the next pass.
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
