/*
 * Declares an abstract holder for a screen with a family-member picker field, a permission list in
 * a scrolling body, a progress view and an empty-state view. A subclass passes each view to the
 * protected constructor, which stores it in a public final field for screen code to read. This
 * class adds no behaviour of its own.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

/**
 * familyPermissionView, llProgressBar and noDataLayout are typed as plain View. Callers get only
 * View methods on them unless they cast.
 */
public abstract class PermissionFamilyMemberFragmentBinding extends ViewDataBinding {
  public final ClickToSelectEditText etFamilyMember;

  public final TextInputLayout familyMemberTextInputLayout;

  public final LinearLayout familyMemberContainer;

  public final ConstraintLayout constraintRoot;

  public final View familyPermissionView;

  public final View llProgressBar;

  public final NestedScrollView nestedScrollView;

  public final View noDataLayout;

  public final RecyclerView rvPermissionList;

  public final MaterialTextView tvMemberName;

  public final MaterialTextView tvSelectPermission;

  /**
   * Parameters are positional. PermissionFamilyMemberFragmentBindingImpl passes bindings-array slots in this
   * sequence, so reordering them binds fields to the wrong views.
   */
  protected PermissionFamilyMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickToSelectEditText etFamilyMember, TextInputLayout familyMemberTextInputLayout,
      LinearLayout familyMemberContainer, ConstraintLayout constraintRoot,
      View familyPermissionView, View llProgressBar, NestedScrollView nestedScrollView,
      View noDataLayout, RecyclerView rvPermissionList, MaterialTextView tvMemberName,
      MaterialTextView tvSelectPermission) {
    // Passes the binding component, root and local field count to ViewDataBinding before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned in parameter order; familyPermissionView, llProgressBar and noDataLayout all accept
    // View, and tvMemberName and tvSelectPermission are both MaterialTextView, so a swap within
    // either group still compiles.
    this.etFamilyMember = etFamilyMember;
    this.familyMemberTextInputLayout = familyMemberTextInputLayout;
    this.familyMemberContainer = familyMemberContainer;
    this.constraintRoot = constraintRoot;
    this.familyPermissionView = familyPermissionView;
    this.llProgressBar = llProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.noDataLayout = noDataLayout;
    this.rvPermissionList = rvPermissionList;
    this.tvMemberName = tvMemberName;
    this.tvSelectPermission = tvSelectPermission;
  }
}
