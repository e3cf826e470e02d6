/*
 * Builds a 29-slot array from the inflated login layout through sViewsWithIds and casts the slots
 * into the superclass's view fields in that class's argument order. The root NestedScrollView
 * comes from slot 0 and is kept in this class. The constructor ends with invalidateAll, so one
 * empty pass runs after creation; after that, work is pending only when invalidateAll is called
 * again.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.CreateAccountScreenFragmentBinding;

/**
 * Binds the login layout onto CreateAccountScreenFragmentBinding's view fields. There are no binding variables, so
 * a rebind only clears the dirty flag.
 */
public class CreateAccountScreenFragmentBindingImpl extends CreateAccountScreenFragmentBinding {



    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. iTvParam6/evParam6 sit at 17/18 and iTvParam5/evParam5 at
     * 19/20, so the constructor's casts read objArr[20] before objArr[18].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlogin, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.mainrl_signup, 3);
        sViewsWithIds.put(R.id.imgvClose, 4);
        sViewsWithIds.put(R.id.ivTite, 5);
        sViewsWithIds.put(R.id.tvNewUser, 6);
        sViewsWithIds.put(R.id.tiputvPassword, 7);
        sViewsWithIds.put(R.id.evParam1, 8);
        sViewsWithIds.put(R.id.linearUserName, 9);
        sViewsWithIds.put(R.id.iTvParam2, 10);
        sViewsWithIds.put(R.id.evParam2, 11);
        sViewsWithIds.put(R.id.iTvParam3, 12);
        sViewsWithIds.put(R.id.evParam3, 13);
        sViewsWithIds.put(R.id.linearParams, 14);
        sViewsWithIds.put(R.id.iTvParam4, 15);
        sViewsWithIds.put(R.id.evParam4, 16);
        sViewsWithIds.put(R.id.iTvParam6, 17);
        sViewsWithIds.put(R.id.evParam6, 18);
        sViewsWithIds.put(R.id.iTvParam5, 19);
        sViewsWithIds.put(R.id.evParam5, 20);
        sViewsWithIds.put(R.id.buttonLayout, 21);
        sViewsWithIds.put(R.id.btvBack, 22);
        sViewsWithIds.put(R.id.btvCreateAccount, 23);
        sViewsWithIds.put(R.id.tvLogin, 24);
        sViewsWithIds.put(R.id.tcRelativeLayout, 25);
        sViewsWithIds.put(R.id.tCLinearLayout, 26);
        sViewsWithIds.put(R.id.tv_msg, 27);
        sViewsWithIds.put(R.id.tv_TAndC, 28);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported until the constructor's invalidateAll
     * narrows the value to 1.
     */
    private long dirtyFlags = -1;
    private final NestedScrollView rootScrollView;

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
        // Zeroing under the lock pairs with invalidateAll: a call that lands after the swap sets
        // the flag again and schedules another pass.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public CreateAccountScreenFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 29 is 28 mapped ids plus the root at slot 0, so this count and sViewsWithIds must change
        // together.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CreateAccountScreenFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Each cast must match the view class in the layout, or construction fails with a
        // ClassCastException. Slot 7 (tiputvPassword) goes in as a TextInputLayout.
        super(dataBindingComponent, root, 0, (AppCompatButton) objArr[22], (AppCompatButton) objArr[23], (LinearLayout) objArr[21], (CardView) objArr[2], (AppCompatEditText) objArr[8], (AppCompatEditText) objArr[11], (AppCompatEditText) objArr[13], (AppCompatEditText) objArr[16], (AppCompatEditText) objArr[20], (AppCompatEditText) objArr[18], (TextInputLayout) objArr[10], (TextInputLayout) objArr[12], (TextInputLayout) objArr[15], (TextInputLayout) objArr[19], (TextInputLayout) objArr[17], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[5], (LinearLayout) objArr[14], (LinearLayout) objArr[9], (RelativeLayout) objArr[1], (RelativeLayout) objArr[3], (LinearLayout) objArr[26], (RelativeLayout) objArr[25], (TextInputLayout) objArr[7], (TextView) objArr[24], (AppCompatTextView) objArr[27], (TextView) objArr[6], (AppCompatTextView) objArr[28]);
        this.rootScrollView = (NestedScrollView) objArr[0];
        // Clears the root's tag after mapping; setRootTag then puts this binding on the root view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returning false reports that the id belongs to no variable here, unlike
     * DashboardFragmentBindingImpl, which returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * False tells the caller that nothing changed that needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
