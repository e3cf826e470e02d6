/*
 * Abstract holder for the reports screen's views, each exposed as a public final field and
 * assigned once from the protected constructor by a concrete subclass. Many controls come in
 * pairs: two date-filter chip groups, each with start and end date chips; two filter-by layouts;
 * two search views; two swipe-refresh layouts. There are also three recycler lists, chips for date
 * range, doctor, patient and test name, a report-type chip group, lab report and prescription
 * chips, a progress view and a no-data view. No behaviour is added beyond storing these references
 * for the code that drives the screen.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ReportsFragmentBinding extends ViewDataBinding {
    public final TextView clearFilterView;

    public final ChipGroup dateFilterGroup;

    public final ChipGroup dateFilterGroup2;

    public final Chip endDate;

    public final Chip endDateChip2;

    public final LinearLayout filterByLayout;

    public final LinearLayout filterByLayout2;

    public final ChipGroup filterChipGroup;

    public final HorizontalScrollView filterHorizontalScrollView;

    public final LinearLayout filterLayout;

    public final Chip dateRangeChip;

    public final Chip doctorNameChip;

    public final Chip patientNameChip;

    public final Chip testNameChip;

    public final Chip labReport;

    /**
     * llProgressBar and noDataLayout are typed as plain View, so only View methods such as
     * setVisibility can be called on them without a cast.
     */
    public final View llProgressBar;

    public final View noDataLayout;

    public final Chip prescription;

    public final ChipGroup reportType;

    public final LinearLayout reportTypeLayout;

    public final RecyclerView rvList;

    public final RecyclerView rvListPrescription;

    public final RecyclerView rvMembersList;

    public final SearchView searchView;

    public final SearchView searchViewOrg;

    public final Chip startDate;

    public final Chip startDateChip2;

    public final SwipeRefreshLayout swipeRefresh;

    public final SwipeRefreshLayout swipeRefreshOne;

    public final TextView labelView;

    /**
     * Thirty views follow the three base arguments and are matched by position. Ten of the
     * parameters are Chips and several others share a type, so a misordered call still compiles
     * but attaches the wrong view to a field. Subclasses must follow this exact order.
     */
    protected ReportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView clearFilterView, ChipGroup dateFilterGroup, ChipGroup dateFilterGroup2,
          Chip endDate, Chip endDateChip2, LinearLayout filterByLayout,
          LinearLayout filterByLayout2, ChipGroup filterChipGroup,
          HorizontalScrollView filterHorizontalScrollView, LinearLayout filterLayout,
          Chip dateRangeChip, Chip doctorNameChip, Chip patientNameChip, Chip testNameChip,
          Chip labReport, View llProgressBar, View noDataLayout, Chip prescription,
          ChipGroup reportType, LinearLayout reportTypeLayout, RecyclerView rvList,
          RecyclerView rvListPrescription, RecyclerView rvMembersList, SearchView searchView,
          SearchView searchViewOrg, Chip startDate, Chip startDateChip2,
          SwipeRefreshLayout swipeRefresh, SwipeRefreshLayout swipeRefreshOne, TextView labelView) {
        // Java requires the base constructor to run first, so it receives the binding component,
        // the root view and the local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearFilterView = clearFilterView;
        this.dateFilterGroup = dateFilterGroup;
        this.dateFilterGroup2 = dateFilterGroup2;
        this.endDate = endDate;
        this.endDateChip2 = endDateChip2;
        this.filterByLayout = filterByLayout;
        this.filterByLayout2 = filterByLayout2;
        this.filterChipGroup = filterChipGroup;
        this.filterHorizontalScrollView = filterHorizontalScrollView;
        this.filterLayout = filterLayout;
        this.dateRangeChip = dateRangeChip;
        this.doctorNameChip = doctorNameChip;
        this.patientNameChip = patientNameChip;
        this.testNameChip = testNameChip;
        this.labReport = labReport;
        this.llProgressBar = llProgressBar;
        this.noDataLayout = noDataLayout;
        this.prescription = prescription;
        this.reportType = reportType;
        this.reportTypeLayout = reportTypeLayout;
        this.rvList = rvList;
        this.rvListPrescription = rvListPrescription;
        this.rvMembersList = rvMembersList;
        this.searchView = searchView;
        this.searchViewOrg = searchViewOrg;
        this.startDate = startDate;
        this.startDateChip2 = startDateChip2;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshOne = swipeRefreshOne;
        this.labelView = labelView;
    }
}
