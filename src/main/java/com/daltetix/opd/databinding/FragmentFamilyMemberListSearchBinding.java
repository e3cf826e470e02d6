/*
 * Gives a family member search list screen typed access to its views: a SearchView, a member
 * RecyclerView, progress and no-data views, two dividers, a title and a close button within a
 * button layout. The protected constructor sets ViewDataBinding up first and then assigns each
 * final public field exactly once. Every field carries @NonNull as a contract for callers.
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

public abstract class FragmentFamilyMemberListSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final View llProgressBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View noDataLayout;

  /**
   * This field is rvMembersList, not rvList as in the matching specialization binding, so code
   * written against one class cannot use the other's field name.
   */
  @NonNull
  public final RecyclerView rvMembersList;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  /**
   * divider is declared last even though bottomDivider appears earlier among the fields; the
   * constructor takes divider and then bottomDivider.
   */
  @NonNull
  public final View divider;


  /**
   * Same parameter shape as FragmentDoctorSpecializationBinding. Four plain View parameters mean a swap
   * compiles silently, so keep the order fixed.
   */
  protected FragmentFamilyMemberListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, AppCompatButton closeButton, View llProgressBar,
      View noDataLayout, RelativeLayout rootLayout, RecyclerView rvMembersList,
      SearchView searchView, TextView titleText, View divider, View bottomDivider) {
    // ViewDataBinding receives the root view before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.llProgressBar = llProgressBar;
    this.noDataLayout = noDataLayout;
    this.rootLayout = rootLayout;
    this.rvMembersList = rvMembersList;
    this.searchView = searchView;
    this.titleText = titleText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

}
