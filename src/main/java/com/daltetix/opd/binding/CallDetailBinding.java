package com.daltetix.opd.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The four text views of one call entry. All are final and set once.
 */
public abstract class CallDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView callTimeText;

  @NonNull
  public final MaterialTextView callTypeText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView nameText;

  /**
   * All four parameters are MaterialTextView, so swapped arguments compile but show text in the
   * wrong view.
   */
  protected CallDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView callTimeText, MaterialTextView callTypeText, MaterialTextView durationText,
      MaterialTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callTimeText = callTimeText;
    this.callTypeText = callTypeText;
    this.durationText = durationText;
    this.nameText = nameText;
  }
}
