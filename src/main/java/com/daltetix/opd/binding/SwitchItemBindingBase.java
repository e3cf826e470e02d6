package com.daltetix.opd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one row's switch and its label, each final and assigned once in constructor order.
 */
public abstract class SwitchItemBindingBase extends ViewDataBinding {
  public final SwitchCompat switchActive;

  public final TextView tvLabel;

  protected SwitchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchActive, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchActive = switchActive;
    this.tvLabel = tvLabel;
  }
}
