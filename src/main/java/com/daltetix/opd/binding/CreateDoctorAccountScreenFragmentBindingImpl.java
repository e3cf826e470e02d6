/*
 * Builds a 33-slot array from the inflated doctor sign-up layout, with eight input pairs where the
 * login layout has six, and passes the slots to CreateDoctorAccountScreenFragmentBinding in that
 * class's argument order. The root NestedScrollView from slot 0 is kept here, its tag cleared and
 * this binding stored on it. Dirty-flag handling matches CreateAccountScreenFragmentBindingImpl:
 * all bits set at first, 1 after invalidateAll, and 0 after a pass.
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
import com.daltetix.opd.ui.views.ClickToSelectEditText;
import com.daltetix.opd.databinding.CreateDoctorAccountScreenFragmentBinding;

/**
 * Binds the sign-up layout onto CreateDoctorAccountScreenFragmentBinding. There are no binding variables, so a rebind
 * only clears the dirty flag.
 */
public class CreateDoctorAccountScreenFragmentBindingImpl extends CreateDoctorAccountScreenFragmentBinding {



    private static final IncludedLayouts sIncludes = null;
    /**
     * Here iTvParam5/evParam5 take 17/18 and iTvParam6/evParam6 take 19/20, the reverse of the
     * login layout. So evParam6 is slot 20 here and slot 18 there.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Many ids match CreateAccountScreenFragmentBindingImpl, but slot 7 is tvMobile and evParam7/evParam8 add four
        // slots. So buttonLayout is 25 here and 21 there. Indices cannot be copied between the two
        // classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainlogin, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.mainrl_signup, 3);
        sViewsWithIds.put(R.id.imgvClose, 4);
        sViewsWithIds.put(R.id.ivTite, 5);
        sViewsWithIds.put(R.id.tvNewUser, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.evParam1, 8);
        sViewsWithIds.put(R.id.linearUserName, 9);
        sViewsWithIds.put(R.id.iTvParam2, 10);
        sViewsWithIds.put(R.id.evParam2, 11);
        sViewsWithIds.put(R.id.iTvParam3, 12);
        sViewsWithIds.put(R.id.evParam3, 13);
        sViewsWithIds.put(R.id.linearParams, 14);
        sViewsWithIds.put(R.id.iTvParam4, 15);
        sViewsWithIds.put(R.id.evParam4, 16);
        sViewsWithIds.put(R.id.iTvParam5, 17);
        sViewsWithIds.put(R.id.evParam5, 18);
        sViewsWithIds.put(R.id.iTvParam6, 19);
        sViewsWithIds.put(R.id.evParam6, 20);
        sViewsWithIds.put(R.id.iTvParam7, 21);
        sViewsWithIds.put(R.id.evParam7, 22);
        sViewsWithIds.put(R.id.iTvParam8, 23);
        sViewsWithIds.put(R.id.evParam8, 24);
        sViewsWithIds.put(R.id.buttonLayout, 25);
        sViewsWithIds.put(R.id.btvBack, 26);
        sViewsWithIds.put(R.id.btvCreateAccount, 27);
        sViewsWithIds.put(R.id.tvLogin, 28);
        sViewsWithIds.put(R.id.tcRelativeLayout, 29);
        sViewsWithIds.put(R.id.tCLinearLayout, 30);
        sViewsWithIds.put(R.id.tv_msg, 31);
        sViewsWithIds.put(R.id.tv_TAndC, 32);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;
    private final NestedScrollView rootScrollView;

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as the writes in invalidateAll and executeBindings.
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
            // 1 is the only bit set after construction, since nothing else is bound; requestRebind
            // then schedules executeBindings.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Reset to 0 under the lock, so hasPendingBindings turns false. No view is written because
        // no variable feeds one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public CreateDoctorAccountScreenFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 33 is 32 mapped ids plus the root at slot 0, so this count and sViewsWithIds change
        // together.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CreateDoctorAccountScreenFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // evParam7 at slot 22 is cast to ClickToSelectEditText and the other inputs to
        // AppCompatEditText, so the layout's evParam7 must be that class. Slot 7, tvMobile, goes
        // in as a TextInputLayout.
        super(dataBindingComponent, root, 0, (AppCompatButton) objArr[26], (AppCompatButton) objArr[27], (LinearLayout) objArr[25], (CardView) objArr[2], (AppCompatEditText) objArr[8], (AppCompatEditText) objArr[11], (AppCompatEditText) objArr[13], (AppCompatEditText) objArr[16], (AppCompatEditText) objArr[18], (AppCompatEditText) objArr[20], (ClickToSelectEditText) objArr[22], (AppCompatEditText) objArr[24], (TextInputLayout) objArr[10], (TextInputLayout) objArr[12], (TextInputLayout) objArr[15], (TextInputLayout) objArr[17], (TextInputLayout) objArr[19], (TextInputLayout) objArr[21], (TextInputLayout) objArr[23], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[5], (LinearLayout) objArr[14], (LinearLayout) objArr[9], (RelativeLayout) objArr[1], (RelativeLayout) objArr[3], (LinearLayout) objArr[30], (RelativeLayout) objArr[29], (TextView) objArr[28], (TextInputLayout) objArr[7], (AppCompatTextView) objArr[31], (TextView) objArr[6], (AppCompatTextView) objArr[32]);
        this.rootScrollView = (NestedScrollView) objArr[0];
        // Drops the root's tag once mapped; setRootTag then stores this binding on the inflated
        // root so it can be found from that view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returning false rejects every id, so a caller sees that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observed field exists, so no change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
