/*
 * Declares a single Chip view for a symptom item; a subclass passes it to the constructor, which
 * hands the remaining arguments on to ViewDataBinding.
 */
package com.daltetix.opd.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class SymptomItemBinding extends ViewDataBinding {
  @NonNull
  public final Chip symptom;

  /**
   * symptom is the only view and must not be null.
   */
  protected SymptomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip symptom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symptom = symptom;
  }
}
