/*
 * Resolves the doctor-specialization picker's views into FragmentDoctorSpecializationBinding. They
 * are llProgressBar, noDataLayout, a title, a search field, a list, two divider views,
 * buttonLayout and closeBtn. The root RelativeLayout at slot 0 is passed to the base as well. The
 * constructor then clears the tag of the inherited rootLayout, records the binding on the root and
 * calls invalidateAll, which sets the dirty word to 1 and requests a rebind. executeBindings
 * answers that rebind by zeroing the word.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentDoctorSpecializationBinding;

public class FragmentDoctorSpecializationBindingImpl extends FragmentDoctorSpecializationBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Nine ids fill slots 1 to 9 and the root takes 0, hence the size 10 passed to
		// mapBindings.
		sViewsWithIds.put(R.id.llProgressBar, 1);
		sViewsWithIds.put(R.id.noDataLayout, 2);
		sViewsWithIds.put(R.id.selectDoctor, 3);
		sViewsWithIds.put(R.id.view_line, 4);
		sViewsWithIds.put(R.id.searchView, 5);
		sViewsWithIds.put(R.id.rv_list, 6);
		sViewsWithIds.put(R.id.buttonLayout, 7);
		sViewsWithIds.put(R.id.view_line7, 8);
		sViewsWithIds.put(R.id.closeBtn, 9);
	}

	/**
	 * -1 sets every bit, so a pass is reported pending until executeBindings runs.
	 */
	private long dirtyFlags = -1;

	public FragmentDoctorSpecializationBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
		// The switch has no cases, so every id falls through to false, telling the caller the
		// variable was not taken.
		switch (variableId) {
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so no change ever triggers a rebind.
		return false;
	}

	private FragmentDoctorSpecializationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[7]
			, (androidx.appcompat.widget.AppCompatButton) bindings[9]
			, (android.view.View) bindings[1]
			, (android.view.View) bindings[2]
			, (android.widget.RelativeLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (androidx.appcompat.widget.SearchView) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.view.View) bindings[4]
			, (android.view.View) bindings[8]
			);
		// rootLayout is not declared in this class, so it is inherited from the base.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
