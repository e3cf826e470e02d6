package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconHeaderBaseBinding extends ViewDataBinding {

  public final ImageView firstImage;
  public final ImageView secondImage;
  public final TextView label;
  public final ImageView thirdImage;
  public final ImageView fourthImage;

  /**
   * label sits between secondImage and thirdImage in the parameter list. The four ImageView
   * parameters share a type, so a swap compiles unnoticed.
   */
  protected IconHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView firstImage, ImageView secondImage, TextView label, ImageView thirdImage, ImageView fourthImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.label = label;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
  }
}
