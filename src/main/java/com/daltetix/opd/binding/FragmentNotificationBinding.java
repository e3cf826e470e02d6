/*
 * Holds typed references to the views of a notification screen, so callers reach each view through
 * a field rather than looking it up by id. The class is abstract, so it is only built through a
 * subclass, which hands every view to the constructor in one call. Each field is final, so it is
 * set once here and never reassigned.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View llProgressBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final Chip markAllChip;

  /**
   * llProgressBar and noDataLayout are both plain Views, so swapping them causes no compile
   * error.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, View llProgressBar, TextView headerText,
      NestedScrollView scrollView, View noDataLayout, LinearLayout emptyStateLayout,
      RecyclerView rvNotificationList, Chip markAllChip) {
    // Java requires the superclass call first; ViewDataBinding keeps the binding component and
    // root, and uses _localFieldCount to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.llProgressBar = llProgressBar;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.noDataLayout = noDataLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.rvNotificationList = rvNotificationList;
    this.markAllChip = markAllChip;
  }
}
