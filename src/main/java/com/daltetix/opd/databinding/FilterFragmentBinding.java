/*
 * Holds the apply button and the two RecyclerViews of a filter screen, each set once in the
 * protected constructor after ViewDataBinding receives obj, view and i2.
 */
package com.daltetix.opd.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterFragmentBinding extends ViewDataBinding {

    public final AppCompatButton applyButton;

    public final RecyclerView rvFilterType;

    public final RecyclerView rvSubFilter;

    /**
     * The two RecyclerView arguments differ only by position: recyclerView becomes rvFilterType
     * and recyclerView2 becomes rvSubFilter.
     */
    protected FilterFragmentBinding(Object obj, View view, int i2, AppCompatButton appCompatButton, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(obj, view, i2);
        this.applyButton = appCompatButton;
        this.rvFilterType = recyclerView;
        this.rvSubFilter = recyclerView2;
    }
}
