package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.DoctorProfileViewFragmentBinding;

import hakobastvatsatryan.DropdownTextView;

public class DoctorProfileViewFragmentBindingImpl extends DoctorProfileViewFragmentBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1–30 are looked up by view id. Slot 0 is the NestedScrollView root, which the base
     * class has no field for, so it is kept here as scrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.doctorprofileview, 1);
        sViewsWithIds.put(R.id.favouriteImageView, 2);
        sViewsWithIds.put(R.id.doctorProfileConstraintLayout, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.doctorAvailability, 5);
        sViewsWithIds.put(R.id.videoCall, 6);
        sViewsWithIds.put(R.id.appointment, 7);
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.textView8, 9);
        sViewsWithIds.put(R.id.textView6, 10);
        sViewsWithIds.put(R.id.appointmentSetting, 11);
        sViewsWithIds.put(R.id.slotTimeTextView, 12);
        sViewsWithIds.put(R.id.autoConfirmTextView, 13);
        sViewsWithIds.put(R.id.inPersonTextView, 14);
        sViewsWithIds.put(R.id.followupDaysTextView, 15);
        sViewsWithIds.put(R.id.inperson_view_availability_chart, 16);
        sViewsWithIds.put(R.id.videoCallTextView, 17);
        sViewsWithIds.put(R.id.followupDaysTwoTextView, 18);
        sViewsWithIds.put(R.id.video_view_availability_chart, 19);
        sViewsWithIds.put(R.id.view_line, 20);
        sViewsWithIds.put(R.id.textView10, 21);
        sViewsWithIds.put(R.id.textView14, 22);
        sViewsWithIds.put(R.id.educationLanguages, 23);
        sViewsWithIds.put(R.id.degreeTextView, 24);
        sViewsWithIds.put(R.id.skills, 25);
        sViewsWithIds.put(R.id.experience, 26);
        sViewsWithIds.put(R.id.languageSpoken, 27);
        sViewsWithIds.put(R.id.languages, 28);
        sViewsWithIds.put(R.id.address, 29);
        sViewsWithIds.put(R.id.addressValue, 30);
    }

    private final NestedScrollView scrollView;

    // Bit set of dirty flags; starts with every bit set.
    private long dirtyFlags = 0xffffffffffffffffL;

    public DoctorProfileViewFragmentBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 31 slots: the root at 0 plus the thirty ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DoctorProfileViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, address is
        // slot 29 (R.id.address), appointmentChip is slot 7 (R.id.appointment) and dropdownText is
        // slot 21 (R.id.textView10). A wrong index with a matching type still compiles.
        super(bindingComponent, root, 0
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (Chip) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[26]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (ImageView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (DropdownTextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Chip) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (View) bindings[20]
            );
        // The root is not passed to the base class. This cast throws ClassCastException if the
        // layout root is any other type.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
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
        // requestRebind() is called after the lock is released, so it never runs while this binding's monitor
        // is held.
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
        synchronized (this) {
            // Reading and zeroing happen in one block, so a concurrent invalidateAll() is either
            // cleared here or stays set.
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
