/*
 * Resolves twelve views of the change-password form into FragmentChangePasswordBinding and keeps
 * the root ConstraintLayout in its own field. The views are three labelled password inputs with
 * their TextInputLayouts, a button row and two buttons. The public constructor maps the view tree
 * into thirteen slots. The private one reorders them into the base's parameter list, clears the
 * root's tag, records the binding on it and calls invalidateAll. That call sets the flag word to 1
 * and requests a rebind; executeBindings zeroes the word, so hasPendingBindings turns false once a
 * pass has run.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentChangePasswordBinding;

/**
 * Binds the change-password layout to the view fields declared in FragmentChangePasswordBinding. The layout has
 * no variables, so binding only resolves views.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each password field uses three consecutive slots, label then TextInputLayout then
        // EditText: current password at 1, 2, 3 and confirm at 7, 8, 9. Slots 10 to 12 hold
        // buttonLayout, cancel_btn and update_btn.
        sViewsWithIds.put(R.id.tv_current_password, 1);
        sViewsWithIds.put(R.id.textInputLayout, 2);
        sViewsWithIds.put(R.id.et_current_password, 3);
        sViewsWithIds.put(R.id.tv_new_password, 4);
        sViewsWithIds.put(R.id.textInputLayout2, 5);
        sViewsWithIds.put(R.id.et_new_password, 6);
        sViewsWithIds.put(R.id.tv_confirm_password, 7);
        sViewsWithIds.put(R.id.textInputLayout3, 8);
        sViewsWithIds.put(R.id.et_confirm_password, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
        sViewsWithIds.put(R.id.cancel_btn, 11);
        sViewsWithIds.put(R.id.update_btn, 12);
    }

    private final ConstraintLayout mRootView;

    /**
     * All bits set at first, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the monitor keeps a concurrent invalidateAll from being lost
        // between the read and the reset.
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

    public FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the twelve mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the FragmentChangePasswordBinding constructor, not slot order, so
        // buttonLayout at slot 10 goes first. A count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (AppCompatButton) bindings[11]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[8]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            , (AppCompatButton) bindings[12]
            );
        // Slot 0 is passed to no base parameter, so the root is kept here and its tag cleared.
        this.mRootView = (ConstraintLayout) bindings[0];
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
