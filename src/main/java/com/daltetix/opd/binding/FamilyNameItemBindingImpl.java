/*
 * Resolves the views of a family-name list item and tracks, in one lock-guarded flag word, whether
 * a binding pass is still due. The public constructor walks the view tree into a slot array. The
 * private one passes slots 1 and 2 to the base, keeps slot 0 as the root, clears its tag and
 * records this binding on it. invalidateAll then marks the binding dirty and requests a rebind,
 * whose executeBindings clears the flags again.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class FamilyNameItemBindingImpl extends FamilyNameItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 receives familyMemberLinearLayout and slot 2 tvName; slot 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.familyMemberLinearLayout, 1);
    sViewsWithIds.put(R.id.tvName, 2);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1 (all bits set), so hasPendingBindings is true before the first pass;
   * invalidateAll sets 1 and executeBindings sets 0.
   */
  private long mDirtyFlags = -1L;

  public FamilyNameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A count of 3 covers slot 0 for the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FamilyNameItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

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
