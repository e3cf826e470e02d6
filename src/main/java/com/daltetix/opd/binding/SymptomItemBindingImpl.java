/*
 * Binds an item layout whose LinearLayout root holds one Material chip. The public constructor
 * gathers both views with mapBindings, and the private one passes the chip to the superclass,
 * keeps the root and requests a first rebind. With no variables or observable fields,
 * executeBindings has nothing to apply and only resets the dirty flags to zero.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class SymptomItemBindingImpl extends SymptomItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.symptom, 1);
  }

  // views
  @NonNull
  private final LinearLayout mSymptomLayout;

  public SymptomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers the root at slot 0 and the chip at slot 1, which is the only entry in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SymptomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has no cases to handle.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[1]
        );
    this.mSymptomLayout = (LinearLayout) bindings[0];
    this.mSymptomLayout.setTag(null);
    setRootTag(root);
    // This is called last so the root field is already assigned when a rebind is requested.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long pausedDirtyFlags = 0;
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
        // The all-ones initial value of mDirtyFlags never survives construction, because the field
        // initializer runs first and the constructor's invalidateAll then sets it to 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This reports every id as handled even though no variable is kept.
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
