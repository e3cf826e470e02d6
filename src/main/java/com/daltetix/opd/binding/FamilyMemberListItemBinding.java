package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FamilyMemberListItemBinding extends ViewDataBinding {

  public final ImageView tvDelink;
  public final ImageView tvEdit;
  public final TextView tvMemberName;
  public final ImageView tvPermission;
  public final ImageView fourthImage;

  /**
   * tvMemberName sits between tvEdit and tvPermission in the parameter list. The four ImageView
   * parameters share a type, so a swap compiles unnoticed.
   */
  protected FamilyMemberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView tvDelink, ImageView tvEdit, TextView tvMemberName, ImageView tvPermission, ImageView fourthImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelink = tvDelink;
    this.tvEdit = tvEdit;
    this.tvMemberName = tvMemberName;
    this.tvPermission = tvPermission;
    this.fourthImage = fourthImage;
  }
}
