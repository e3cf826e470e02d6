/*
 * Gives a searchable list screen typed access to its views: a SearchView, a RecyclerView, progress
 * and no-data views, dividers, a title and a close button in a button layout. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * fills each final public field once. All fields carry @NonNull, but the constructor does not
 * check that.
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

public abstract class FragmentDoctorSpecializationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  /**
   * noDataLayout and llProgressBar are typed only as View, so any layout root can be passed for
   * them.
   */
  @NonNull
  public final View noDataLayout;

  @NonNull
  public final View llProgressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order. llProgressBar comes before noDataLayout, and divider
   * and bottomDivider come last although they are declared near the top. Four of these arguments
   * are plain View, so getting any two of them backwards compiles silently.
   */
  protected FragmentDoctorSpecializationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, AppCompatButton closeButton, View llProgressBar, View noDataLayout,
      RelativeLayout rootLayout, RecyclerView rvList, SearchView searchView, TextView titleText,
      View divider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.llProgressBar = llProgressBar;
    this.noDataLayout = noDataLayout;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.searchView = searchView;
    this.titleText = titleText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }
}
