/*
 * Holds an apply button and two RecyclerViews for an appointment filter screen, stored by a
 * protected constructor after the ViewDataBinding super call.
 */
package com.daltetix.opd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAppointmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvSubFilter;

  /**
   * rvFilterType and rvSubFilter share a type and differ only by position.
   */
  protected FragmentAppointmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyButton, RecyclerView rvFilterType, RecyclerView rvSubFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.rvFilterType = rvFilterType;
    this.rvSubFilter = rvSubFilter;
  }

}
