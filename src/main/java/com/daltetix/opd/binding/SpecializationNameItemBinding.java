package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a specialisation row's container layout and name text.
 */
public abstract class SpecializationNameItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final TextView tvName;

  /**
   * doctorLayout comes first, then tvName; the subclass passes them in this order.
   */
  protected SpecializationNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout doctorLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorLayout = doctorLayout;
    this.tvName = tvName;
  }
}
