package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a searchable list: search container, list, retry button, empty text, and overlay and
 * loading views.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View loadingView;

  /**
   * Stored in parameter order. Four parameters are plain View (both dividers, overlay and
   * loading), so swapping two of them compiles but wires the wrong view.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatButton retryButton, View topDivider,
      View bottomDivider, RelativeLayout searchContainer, RecyclerView listRecycler,
      SearchView searchView, TextView emptyText, View overlayView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.searchContainer = searchContainer;
    this.listRecycler = listRecycler;
    this.searchView = searchView;
    this.emptyText = emptyText;
    this.overlayView = overlayView;
    this.loadingView = loadingView;
  }
}
