/*
 * Holds typed references to the views of one doctor sub-filter list item, set once by the
 * constructor and passed up with the root view to ViewDataBinding.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorSubFilterListItemBinding extends ViewDataBinding {

    public final LinearLayout doctorSubFilterLayout;


    public final ConstraintLayout rootLayout;


    public final CheckBox tvFilterCheck;


    public final TextView tvFilterName;

    /**
     * CheckBox extends TextView, so a CheckBox passed as tvFilterName still compiles, while a
     * plain TextView passed as tvFilterCheck does not.
     */
    protected DoctorSubFilterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout doctorSubFilterLayout, ConstraintLayout rootLayout, CheckBox tvFilterCheck,
        TextView tvFilterName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorSubFilterLayout = doctorSubFilterLayout;
        this.rootLayout = rootLayout;
        this.tvFilterCheck = tvFilterCheck;
        this.tvFilterName = tvFilterName;
    }
}
