/*
 * Binds the information-center layout. The public constructor maps the inflated tree into ten
 * slots. The private one casts each slot into the superclass view fields and then marks the
 * binding dirty. With no variables or observable fields, the other methods only set, test and
 * clear one lock-guarded dirty flag.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentInformationCenterBinding;

public class FragmentInformationCenterBindingImpl extends FragmentInformationCenterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 to 9 come from view ids. Slots 0 to 3 have no id entry, so mapBindings finds those
    // views by their binding tags, and that is why the constructor calls setTag(null) on four
    // views.
    sViewsWithIds.put(R.id.llProgressBarUpcoming, 4);
    sViewsWithIds.put(R.id.noDataLayout, 5);
    sViewsWithIds.put(R.id.llProgressBar, 6);
    sViewsWithIds.put(R.id.video_view_pager, 7);
    sViewsWithIds.put(R.id.searchView, 8);
    sViewsWithIds.put(R.id.rvInformationCenter, 9);
  }

  // views
  @NonNull
  private final FrameLayout mLayoutFrame;

  public FragmentInformationCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 10 must be one past the highest slot, which is 9, taken by
    // rvInformationCenter.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentInformationCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must line up with a superclass parameter, not with slot order. For example,
    // llProgressBar gets slot 6 and llProgressBarUpcoming gets slot 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.SearchView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (android.widget.FrameLayout) bindings[1]
        );
    // Clearing the tag that mapBindings read leaves the view's tag free for other code.
    this.contentLayout.setTag(null);
    this.mLayoutFrame = (FrameLayout) bindings[2];
    this.mLayoutFrame.setTag(null);
    this.scrollView.setTag(null);
    this.videoViewPagerContainer.setTag(null);
    // setRootTag lets DataBindingUtil.getBinding(root) return this object. invalidateAll comes
    // last so the first rebind sees every field assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long pausedDirtyFlags = 0;
    // Reading and zeroing under the same lock that invalidateAll takes keeps a flag set in between
    // from being lost.
    synchronized(this) {
      pausedDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
}
