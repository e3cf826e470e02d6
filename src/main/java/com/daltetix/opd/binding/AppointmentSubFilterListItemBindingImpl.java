/*
 * Binds a filter list row of three id-mapped views (a layout, a check box and a name text) to
 * fields of its base class, and holds no data variables. mapBindings finds the views once in the
 * constructor. After that only the dirty-flag bookkeeping runs: invalidateAll, hasPendingBindings
 * and executeBindings share one long guarded by this object's lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class AppointmentSubFilterListItemBindingImpl extends AppointmentSubFilterListItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each put maps a view id to its slot in the array mapBindings returns; slot 0 is the
		// root, so three ids need the array of 4 passed below.
		sViewsWithIds.put(R.id.appointmentSubFilterLayout, 1);
		sViewsWithIds.put(R.id.tv_filter_check, 2);
		sViewsWithIds.put(R.id.tv_filter_name, 3);
	}

	/**
	 * Starts as -1 with every bit set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	private long dirtyFlags = -1;

	public AppointmentSubFilterListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private AppointmentSubFilterListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.CheckBox) bindings[2]
			, (android.widget.TextView) bindings[3]
			);
		this.appointmentFilterLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
