package com.daltetix.opd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of the doctor filter list: the clickable row and the filter's name.
 */
public abstract class DoctorFilterListItemBinding extends ViewDataBinding {
    /** The row's root layout. */
    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final TextView tvFilterName;

    protected DoctorFilterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout filterLayout, TextView tvFilterName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.tvFilterName = tvFilterName;
    }
}
