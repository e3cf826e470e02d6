package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class InformationCenterListItemBindingImpl extends InformationCenterListItemBinding {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.read_btn, 2);
        sViewsWithIds.put(R.id.informationCenterLayout, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
    }

    // Bit set of dirty flags; starts with every bit set.
    private long dirtyFlags = 0xffffffffffffffffL;

    public InformationCenterListItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Seven slots: the ConstraintLayout root at 0 and the six ids above at 1–6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InformationCenterListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast index must match the slot mapped to that id. For example, the ImageView comes
        // from slot 4, R.id.image_view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (WebView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Marks the binding as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that hasPendingBindings() and executeBindings() take, so another thread reads the new
            // value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} until {@link #executeBindings()} clears the dirty flags
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one block, so a concurrent invalidateAll() is either cleared
        // here or stays set.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
