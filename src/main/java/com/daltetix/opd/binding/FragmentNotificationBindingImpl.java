/*
 * Binds the notification layout: a NestedScrollView, a ConstraintLayout, a LinearLayout, a filter
 * row, an unread chip, a mark-all-as-read text and the notification list. Nine slots are mapped;
 * eight go to the superclass and the ConstraintLayout stays in rootLayout. With nothing bound, the
 * remaining methods only manage one dirty flag.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids start at slot 3. Slots 0 to 2 have no entry and are found by binding tag, which is why
    // three views get setTag(null).
    sViewsWithIds.put(R.id.noDataLayout, 3);
    sViewsWithIds.put(R.id.llProgressBar, 4);
    sViewsWithIds.put(R.id.filter_by2, 5);
    sViewsWithIds.put(R.id.unread, 6);
    sViewsWithIds.put(R.id.markAllAsRead, 7);
    sViewsWithIds.put(R.id.rvNotificationList, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  public FragmentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is one past rvNotificationList's slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the NestedScrollView, is passed fourth. The rootLayout field below takes slot 1, the
    // ConstraintLayout, not slot 0.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (View) bindings[4]
        , (TextView) bindings[7]
        , (NestedScrollView) bindings[0]
        , (View) bindings[3]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[8]
        , (Chip) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.scrollView.setTag(null);
    this.emptyStateLayout.setTag(null);
    setRootTag(root);
    // invalidateAll is last so the first scheduled rebind sees every field set.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
      }
      requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together under the lock keeps an invalidateAll that arrives in between
      // from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
