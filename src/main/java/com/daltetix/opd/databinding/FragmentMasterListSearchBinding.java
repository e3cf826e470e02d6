/*
 * Gives a searchable master list screen typed access to its views: a SearchView inside a search
 * container, a RecyclerView, a retry button, an empty text label, and progress, no-data, overlay
 * and loading views. The protected constructor forwards the first three arguments to
 * ViewDataBinding and fills each final public field once. The @NonNull annotations state the
 * caller's duty to pass real views.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMasterListSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final View llProgressBar;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyText;

  /**
   * overlayView and loadingView, like llProgressBar and noDataLayout, are typed only as View.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final View loadingView;

  /**
   * Four of the ten view parameters are plain View (llProgressBar, noDataLayout, overlayView,
   * loadingView), so any two of them can be swapped without a compile error while showing the
   * wrong state on screen.
   */
  protected FragmentMasterListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatButton retryButton, View llProgressBar,
      View noDataLayout, RelativeLayout searchContainer, RecyclerView rvList,
      SearchView searchView, TextView emptyText, View overlayView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.llProgressBar = llProgressBar;
    this.noDataLayout = noDataLayout;
    this.searchContainer = searchContainer;
    this.rvList = rvList;
    this.searchView = searchView;
    this.emptyText = emptyText;
    this.overlayView = overlayView;
    this.loadingView = loadingView;
  }
}
