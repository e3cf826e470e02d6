/*
 * Binds one family-member list row: a ConstraintLayout root with a name TextView and four
 * ImageViews, which are passed to the FamilyMemberListItemBinding base. With no layout variables,
 * a bind pass only clears the dirty-flag word that invalidateAll sets under this object's lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class FamilyMemberListItemBindingImpl extends FamilyMemberListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_member_name, 1);
    sViewsWithIds.put(R.id.tv_view, 2);
    sViewsWithIds.put(R.id.tv_edit, 3);
    sViewsWithIds.put(R.id.tv_permission, 4);
    sViewsWithIds.put(R.id.tv_delink, 5);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FamilyMemberListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps 6 slots: the root at 0 and the five ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FamilyMemberListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the base constructor's order: delink (5), edit (3), member name (1),
    // permission (4), view (2). The image slots share a type, so a swapped index would still run.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag claims the root for this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  /**
   * Reads the flags under the same lock that invalidateAll and executeBindings use.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 replaces the initial all-bits value, and any nonzero value counts as pending.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    final long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}
