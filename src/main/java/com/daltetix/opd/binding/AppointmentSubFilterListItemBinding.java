/*
 * Abstract holder for a sub-filter row's views: a LinearLayout, a ConstraintLayout, a check box
 * and a name label. Each view is set once through the protected constructor and exposed as a
 * public final field for a concrete subclass to supply.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentSubFilterListItemBinding extends ViewDataBinding {
    public final LinearLayout appointmentSubFilterLayout;

    public final ConstraintLayout appointmentFilterLayout;

    public final CheckBox tvFilterCheck;

    public final TextView tvFilterName;

    /**
     * The views are matched by position, so callers must keep this argument order.
     */
    protected AppointmentSubFilterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout appointmentSubFilterLayout, ConstraintLayout appointmentFilterLayout, CheckBox tvFilterCheck,
          TextView tvFilterName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentSubFilterLayout = appointmentSubFilterLayout;
        this.appointmentFilterLayout = appointmentFilterLayout;
        this.tvFilterCheck = tvFilterCheck;
        this.tvFilterName = tvFilterName;
    }
}
