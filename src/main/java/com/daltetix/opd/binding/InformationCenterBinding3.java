package com.daltetix.opd.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the information-center screen. Each field is set once in the constructor and never
 * reassigned, so callers can keep references.
 */
public abstract class InformationCenterBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as plain View, so whatever view sits at that id in the layout can be bound here.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final View upcomingProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final RecyclerView informationCenterList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ViewPager videoViewPager;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Arguments are stored in parameter order. Three parameters share the type View, so swapped
   * arguments still compile but fill the wrong fields.
   */
  protected InformationCenterBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, View progressBar, View upcomingProgressBar,
      NestedScrollView scrollView, View noDataLayout, RecyclerView informationCenterList,
      SearchView searchView, ViewPager videoViewPager, FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.upcomingProgressBar = upcomingProgressBar;
    this.scrollView = scrollView;
    this.noDataLayout = noDataLayout;
    this.informationCenterList = informationCenterList;
    this.searchView = searchView;
    this.videoViewPager = videoViewPager;
    this.rootFrame = rootFrame;
  }
}
