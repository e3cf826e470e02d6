/*
 * Holds final references to one LinearLayout and one TextView, supplied by a subclass, while the
 * binding component, root view and local field count pass unchanged to ViewDataBinding.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FamilyNameItemBinding extends ViewDataBinding {
  public final LinearLayout familyMemberLinearLayout;

  public final TextView tvName;

  protected FamilyNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout familyMemberLinearLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view fields can only be assigned after the super call, which Java requires to come
    // first.
    this.familyMemberLinearLayout = familyMemberLinearLayout;
    this.tvName = tvName;
  }
}
