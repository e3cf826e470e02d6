/*
 * Wraps an inflated family member permission layout so that its eleven views can be reached as
 * typed fields, with no data to bind. The public constructor asks mapBindings for an 11-slot
 * array. Slots 3 to 10 are filled by id from sViewsWithIds, and slots 0 to 2 are filled from view
 * tags. The private constructor then casts each slot into the superclass fields. The dirty flags
 * start set. invalidateAll marks them and schedules a rebind, and executeBindings only clears
 * them, so hasPendingBindings turns false after the first pass.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;
import com.daltetix.opd.databinding.PermissionFamilyMemberFragmentBinding;

public class PermissionFamilyMemberFragmentBindingImpl extends PermissionFamilyMemberFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.rvPermissionList lands
   * in slot 9, which the constructor later casts to RecyclerView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.noDataLayout, 3);
    sViewsWithIds.put(R.id.llProgressBar, 4);
    sViewsWithIds.put(R.id.tv_select_permission, 5);
    sViewsWithIds.put(R.id.familyMemberTextInputLayout, 6);
    sViewsWithIds.put(R.id.et_family_member, 7);
    sViewsWithIds.put(R.id.tv_member_name, 8);
    sViewsWithIds.put(R.id.rvPermissionList, 9);
    sViewsWithIds.put(R.id.familyPermissionView, 10);
  }

  private long mDirtyFlags = -1L;

  public PermissionFamilyMemberFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PermissionFamilyMemberFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The edit text from slot 7
    // comes first, and the root NestedScrollView from slot 0 comes seventh. The 0 is the count of
    // observed local fields.
    super(bindingComponent, root, 0, (ClickToSelectEditText) bindings[7], (TextInputLayout) bindings[6], (LinearLayout) bindings[2], (ConstraintLayout) bindings[1], (View) bindings[10], (View) bindings[4], (NestedScrollView) bindings[0], (View) bindings[3], (RecyclerView) bindings[9], (MaterialTextView) bindings[8], (MaterialTextView) bindings[5]);
    // These three views were located by tag rather than by id, so their binding tags are dropped
    // once they are held in fields.
    this.familyMemberContainer.setTag(null);
    this.constraintRoot.setTag(null);
    this.nestedScrollView.setTag(null);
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
