/*
 * Binds an item layout made of a ConstraintLayout root, a linear layout and a name text view. The
 * public constructor walks the root once through mapBindings to gather the three views into an
 * array, and the private constructor gives two of them to the superclass and keeps the root. No
 * variables or observable fields are declared, so executeBindings only resets the dirty flags.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class SpecializationNameItemBindingImpl extends SpecializationNameItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.doctorLinearLayout, 1);
		sViewsWithIds.put(R.id.tvName, 2);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public SpecializationNameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count 3 is the highest slot in sViewsWithIds (2) plus one, because slot 0 holds the
		// root. Mapping runs inline here because this(...) must be the first statement.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			// The flags are read and cleared under the same lock that invalidateAll and
			// hasPendingBindings take, so a flag set between the read and the reset is not lost.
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
		// The switch has no cases, so every id falls through and false tells the caller that
		// nothing was stored.
		switch (variableId) {
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private SpecializationNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// This clears the tag on the root that mapping relied on, and setRootTag then records this
		// binding on the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
