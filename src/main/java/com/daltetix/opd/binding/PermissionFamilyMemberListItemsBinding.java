/*
 * Holds final references to a SwitchCompat and a TextView supplied by a subclass constructor,
 * while the remaining three arguments go straight to ViewDataBinding.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionFamilyMemberListItemsBinding extends ViewDataBinding {
  public final SwitchCompat switchCompatPermission;

  public final TextView tvPermissionName;

  protected PermissionFamilyMemberListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchCompatPermission, TextView tvPermissionName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Being final, each view reference is set once here and cannot be replaced later.
    this.switchCompatPermission = switchCompatPermission;
    this.tvPermissionName = tvPermissionName;
  }
}
