/*
 * Holds typed references to the four text views of a call-log list row, each a non-null final
 * field set once by the constructor after the base binding is initialised with the root view and
 * local field count.
 */
package com.daltetix.opd.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CallLogListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvCallTime;

  @NonNull
  public final MaterialTextView tvCallType;

  @NonNull
  public final MaterialTextView tvDurationResponse;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Subclasses pass in the views they found in the inflated layout, and each parameter is stored
   * in the field of the same name, so the argument order must match this declaration.
   */
  protected CallLogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvCallTime, MaterialTextView tvCallType, MaterialTextView tvDurationResponse,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCallTime = tvCallTime;
    this.tvCallType = tvCallType;
    this.tvDurationResponse = tvDurationResponse;
    this.tvName = tvName;
  }
}
