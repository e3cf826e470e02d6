/*
 * Builds the reports screen binding. mapBindings collects thirty views by id into slots 1 to 30 of
 * a 31-slot array, with the root ConstraintLayout in slot 0. The private constructor casts those
 * slots into the superclass fields. Nothing is bound from data: the dirty flag only records
 * whether a rebind scheduled by invalidateAll has run. executeBindings takes and clears the flag
 * under the object lock and writes nothing to the views.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.R;

/**
 * Binds the reports layout, which has no variables, to the thirty views in ReportsFragmentBinding.
 */
public class ReportsFragmentBindingImpl extends ReportsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Paired views each take their own slot: two search views, three recycler lists, two swipe
     * refresh layouts, and two sets of start and end date chips. For example, R.id.start_date is
     * slot 24 and R.id.start_date2 is slot 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llProgressBar, 1);
        sViewsWithIds.put(R.id.noDataLayout, 2);
        sViewsWithIds.put(R.id.reportTypeLinearLayout, 3);
        sViewsWithIds.put(R.id.report_type, 4);
        sViewsWithIds.put(R.id.lab_report, 5);
        sViewsWithIds.put(R.id.prescription, 6);
        sViewsWithIds.put(R.id.clearFilter, 7);
        sViewsWithIds.put(R.id.filter_ll, 8);
        sViewsWithIds.put(R.id.filter_by, 9);
        sViewsWithIds.put(R.id.filterChipGroup, 10);
        sViewsWithIds.put(R.id.filter_type_test_name, 11);
        sViewsWithIds.put(R.id.filter_type_doctor_name, 12);
        sViewsWithIds.put(R.id.filter_type_patient_name, 13);
        sViewsWithIds.put(R.id.filter_type_date_range, 14);
        sViewsWithIds.put(R.id.searchViewOrg, 15);
        sViewsWithIds.put(R.id.rvMembersList, 16);
        sViewsWithIds.put(R.id.date_filter_group2, 17);
        sViewsWithIds.put(R.id.start_date2, 18);
        sViewsWithIds.put(R.id.end_date2, 19);
        sViewsWithIds.put(R.id.searchView, 20);
        sViewsWithIds.put(R.id.filter_by2, 21);
        sViewsWithIds.put(R.id.filterHorizontalScrollView, 22);
        sViewsWithIds.put(R.id.date_filter_group, 23);
        sViewsWithIds.put(R.id.start_date, 24);
        sViewsWithIds.put(R.id.end_date, 25);
        sViewsWithIds.put(R.id.tvLabel, 26);
        sViewsWithIds.put(R.id.swipe_refresh, 27);
        sViewsWithIds.put(R.id.rv_list, 28);
        sViewsWithIds.put(R.id.swipe_refresh_one, 29);
        sViewsWithIds.put(R.id.rv_list_prescription, 30);
    }

    /**
     * Holds the root view from slot 0. The superclass constructor receives no argument for slot 0,
     * so the root is kept here.
     */
    private final ConstraintLayout mRootView;

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                // Clearing the flag is the whole effect of a pass.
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
                // Setting 1 makes hasPendingBindings true until the scheduled executeBindings
                // resets it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ReportsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ReportsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. Slot 7 (clearFilter, a
        // TextView) comes first, and slot 26 (tvLabel) comes last. Each cast must match the view
        // class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ChipGroup) bindings[23]
            , (ChipGroup) bindings[17]
            , (Chip) bindings[25]
            , (Chip) bindings[19]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[21]
            , (ChipGroup) bindings[10]
            , (HorizontalScrollView) bindings[22]
            , (LinearLayout) bindings[8]
            , (Chip) bindings[14]
            , (Chip) bindings[12]
            , (Chip) bindings[13]
            , (Chip) bindings[11]
            , (Chip) bindings[5]
            , (View) bindings[1]
            , (View) bindings[2]
            , (Chip) bindings[6]
            , (ChipGroup) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[16]
            , (SearchView) bindings[20]
            , (SearchView) bindings[15]
            , (Chip) bindings[24]
            , (Chip) bindings[18]
            , (SwipeRefreshLayout) bindings[27]
            , (SwipeRefreshLayout) bindings[29]
            , (TextView) bindings[26]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Removes the tag by which mapBindings found the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it schedules sees a complete binding.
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
