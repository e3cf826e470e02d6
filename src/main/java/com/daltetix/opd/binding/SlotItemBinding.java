/*
 * Declares the views of a time-slot row, an add image and start and end time pickers, plus a
 * bindable DoctorTimeSlot field, for a subclass to fill.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.api.model.DoctorTimeSlot;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public abstract class SlotItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;
  @NonNull
  public final ClickToSelectEditText endTimeInput;

  @NonNull
  public final ClickToSelectEditText startTimeInput;

  @Bindable
  protected DoctorTimeSlot mTimeSlot;

  /**
   * The parameters run add, then startTimeInput, then endTimeInput, which differs from the field
   * declaration order, so subclasses must pass views by this parameter order.
   */
  protected SlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ClickToSelectEditText startTimeInput, ClickToSelectEditText endTimeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.startTimeInput = startTimeInput;
    this.endTimeInput = endTimeInput;
  }
}
