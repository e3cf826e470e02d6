package com.daltetix.opd.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a checkable row. All four views are final and set once.
 */
public abstract class CheckableItemBaseBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;

    public final ConstraintLayout contentLayout;

    public final CheckBox checkBox;

    public final TextView labelView;

    /**
     * CheckBox extends TextView, so a checkbox passed in the label's position still compiles.
     */
    protected CheckableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout containerLayout, ConstraintLayout contentLayout, CheckBox checkBox,
          TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.checkBox = checkBox;
        this.labelView = labelView;
    }
}
