/*
 * Gives an information center screen typed access to its views: a content layout inside a
 * NestedScrollView, a SearchView, a RecyclerView, a ViewPager with its FrameLayout container, and
 * progress and no-data views. The protected constructor hands the first three arguments to
 * ViewDataBinding and then stores each view in a final public field that stays fixed.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentInformationCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * llProgressBar, llProgressBarUpcoming and noDataLayout are all plain View, so the compiler
   * cannot tell them apart in the constructor call.
   */
  @NonNull
  public final View llProgressBar;

  @NonNull
  public final View llProgressBarUpcoming;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final RecyclerView rvInformationCenter;

  @NonNull
  public final SearchView searchView;

  /**
   * The ViewPager and its FrameLayout container are held separately, so callers can act on the
   * pager or on its container on its own terms.
   */
  @NonNull
  public final ViewPager videoViewPager;

  @NonNull
  public final FrameLayout videoViewPagerContainer;

  /**
   * Arguments follow the field declaration order one for one, which keeps the two progress views
   * in adjacent slots, second and third among the view arguments.
   */
  protected FragmentInformationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, View llProgressBar, View llProgressBarUpcoming,
      NestedScrollView scrollView, View noDataLayout, RecyclerView rvInformationCenter,
      SearchView searchView, ViewPager videoViewPager, FrameLayout videoViewPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.llProgressBar = llProgressBar;
    this.llProgressBarUpcoming = llProgressBarUpcoming;
    this.scrollView = scrollView;
    this.noDataLayout = noDataLayout;
    this.rvInformationCenter = rvInformationCenter;
    this.searchView = searchView;
    this.videoViewPager = videoViewPager;
    this.videoViewPagerContainer = videoViewPagerContainer;
  }
}
