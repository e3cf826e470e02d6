/*
 * Binding holder for a list row that exposes its radio button and name label as final fields,
 * which subclasses fill in by passing the views to the constructor.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class MemberListItemBinding extends ViewDataBinding {
  public final AppCompatRadioButton memberRadioButton;

  public final TextView tvMemberName;

  protected MemberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton memberRadioButton, TextView tvMemberName) {
    // The root view and the count of observed fields go to the base ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberRadioButton = memberRadioButton;
    this.tvMemberName = tvMemberName;
  }
}
