/*
 * Holds one RecyclerView, named list, as a non-null public field. The protected constructor
 * forwards the component, root and field count to ViewDataBinding and then stores the view.
 */
package com.daltetix.opd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DataListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected DataListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
