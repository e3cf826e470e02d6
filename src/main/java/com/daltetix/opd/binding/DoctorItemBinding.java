package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a doctor row's container layout and name text.
 */
public abstract class DoctorItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final TextView nameText;

  /**
   * doctorLayout comes first, then nameText; the subclass passes them in this order.
   */
  protected DoctorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout doctorLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorLayout = doctorLayout;
    this.nameText = nameText;
  }
}
