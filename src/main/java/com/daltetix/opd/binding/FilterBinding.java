package com.daltetix.opd.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the filter layout. The two lists and the apply button are final and set once.
 */
public abstract class FilterBinding extends ViewDataBinding {

    public final AppCompatButton applyButton;

    public final RecyclerView filterTypeList;

    public final RecyclerView subFilterList;

    /**
     * i2 is handed to ViewDataBinding as the local field count.
     */
    protected FilterBinding(Object obj, View view, int i2, AppCompatButton appCompatButton, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(obj, view, i2);
        this.applyButton = appCompatButton;
        this.filterTypeList = recyclerView;
        this.subFilterList = recyclerView2;
    }
}
