package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.R;

public class MyAppointmentsFragmentBindingImpl extends MyAppointmentsFragmentBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Only slots 4–31 are looked up by id. Slots 0–3 (the SwipeRefreshLayout root, contentLayout,
     * upcomingLayout and statusFilterLayout) have no entry here, so mapBindings fills them from
     * the views' tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llProgressBarUpcoming, 4);
        sViewsWithIds.put(R.id.noDataLayout, 5);
        sViewsWithIds.put(R.id.llProgressBar, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.myappointments, 8);
        sViewsWithIds.put(R.id.label, 9);
        sViewsWithIds.put(R.id.upcoming_appointments_pager, 10);
        sViewsWithIds.put(R.id.no_appointtment_ll, 11);
        sViewsWithIds.put(R.id.no_appointments, 12);
        sViewsWithIds.put(R.id.label1, 13);
        sViewsWithIds.put(R.id.searchView, 14);
        sViewsWithIds.put(R.id.viewOne, 15);
        sViewsWithIds.put(R.id.filter, 16);
        sViewsWithIds.put(R.id.tv_sort, 17);
        sViewsWithIds.put(R.id.tv_filter, 18);
        sViewsWithIds.put(R.id.viewTwo, 19);
        sViewsWithIds.put(R.id.filter_by, 20);
        sViewsWithIds.put(R.id.filter_type_status, 21);
        sViewsWithIds.put(R.id.filter_type_date_range, 22);
        sViewsWithIds.put(R.id.status_filter_group, 23);
        sViewsWithIds.put(R.id.filter_type_status_completed, 24);
        sViewsWithIds.put(R.id.filter_type_status_cancelled, 25);
        sViewsWithIds.put(R.id.filter_type_status_expired, 26);
        sViewsWithIds.put(R.id.filter_type_status_confirmed, 27);
        sViewsWithIds.put(R.id.date_filter_group, 28);
        sViewsWithIds.put(R.id.start_date, 29);
        sViewsWithIds.put(R.id.end_date, 30);
        sViewsWithIds.put(R.id.rvAppointment, 31);
    }

    // Bit set of dirty flags; starts with every bit set.
    private long dirtyFlags = 0xffffffffffffffffL;

    public MyAppointmentsFragmentBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 32 slots, numbered 0 through 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MyAppointmentsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root at slot 0 is the SwipeRefreshLayout and goes to the base class, so there is no
        // private root field. Argument order is the base's: for example, filterGroup is slot 28
        // (R.id.date_filter_group), filterLayout is slot 16 (R.id.filter) and llProgressBar is slot
        // 6 (R.id.llProgressBar).
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[28]
            , (Chip) bindings[30]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[3]
            , (Chip) bindings[22]
            , (Chip) bindings[21]
            , (Chip) bindings[25]
            , (Chip) bindings[24]
            , (Chip) bindings[27]
            , (Chip) bindings[26]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (View) bindings[6]
            , (View) bindings[4]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (View) bindings[5]
            , (RecyclerView) bindings[31]
            , (SearchView) bindings[14]
            , (Chip) bindings[29]
            , (ChipGroup) bindings[23]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (ViewPager) bindings[10]
            , (FrameLayout) bindings[1]
            , (View) bindings[15]
            , (View) bindings[19]
            );
        // Exactly the four views mapped without an id entry get their tags cleared. This goes
        // through base-class fields, so it must come after super().
        this.statusFilterLayout.setTag(null);
        this.upcomingLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.contentLayout.setTag(null);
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
            // Set under the lock that hasPendingBindings() and executeBindings() also take, so other threads see it.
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
