/*
 * Declares the typed view fields for a filter list item, a root ConstraintLayout and one TextView.
 * A subclass supplies these views through the protected constructor.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentFilterListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvFilterName;

  protected AppointmentFilterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tvFilterName) {
    // The superclass receives the component, the root and the count of observed local fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvFilterName = tvFilterName;
  }

}
