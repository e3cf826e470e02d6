/*
 * Holds the two views of one list row, a switch and a name text, as final fields that a subclass
 * supplies once through the protected constructor.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of a name list with an on/off switch.
 */
public abstract class IdNameItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat doctorSwitchCompat;

    @NonNull
    public final TextView tvName;

    /**
     * Positional: the switch comes before the name text, so IdNameItemBindingImpl passes slot 2
     * and then slot 1.
     */
    protected IdNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat doctorSwitchCompat, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorSwitchCompat = doctorSwitchCompat;
        this.tvName = tvName;
    }
}
