/*
 * Holds the eight views of a report list item as public final fields. A subclass sets them once
 * through the protected constructor, after ViewDataBinding has been initialized.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReportItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consultationLayout;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final ImageView reportShare;

  @NonNull
  public final TextView tvSharedWith;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUploadedBy;

  /**
   * The parameters follow the alphabetical order of the field names, so a subclass must pass views
   * in this order and not in layout order. Two ImageViews and four TextViews share types, so a
   * swapped argument still compiles.
   */
  protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consultationLayout, ImageView reportImage, ConstraintLayout reportLayout,
      ImageView reportShare, TextView tvSharedWith, TextView tvTestName, TextView tvTime,
      TextView tvUploadedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultationLayout = consultationLayout;
    this.reportImage = reportImage;
    this.reportLayout = reportLayout;
    this.reportShare = reportShare;
    this.tvSharedWith = tvSharedWith;
    this.tvTestName = tvTestName;
    this.tvTime = tvTime;
    this.tvUploadedBy = tvUploadedBy;
  }

}
