/*
 * Resolves the family-member search screen's views into FragmentFamilyMemberListSearchBinding.
 * They are llProgressBar, noDataLayout, a title, a search field, the members list, two divider
 * views, buttonLayout and closeBtn. The root RelativeLayout at slot 0 is passed up too. The
 * constructor then clears the tag of the inherited rootLayout, records the binding on the root and
 * calls invalidateAll. That sets the dirty word to 1 and requests a rebind, and executeBindings
 * sets it back to 0.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentFamilyMemberListSearchBinding;

public class FragmentFamilyMemberListSearchBindingImpl extends FragmentFamilyMemberListSearchBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Nine ids take slots 1 to 9, so mapBindings is given 10 to include the root at slot 0.
		sViewsWithIds.put(R.id.llProgressBar, 1);
		sViewsWithIds.put(R.id.noDataLayout, 2);
		sViewsWithIds.put(R.id.tvSelectMember, 3);
		sViewsWithIds.put(R.id.view_line, 4);
		sViewsWithIds.put(R.id.searchView, 5);
		sViewsWithIds.put(R.id.rvMembersList, 6);
		sViewsWithIds.put(R.id.buttonLayout, 7);
		sViewsWithIds.put(R.id.view_line7, 8);
		sViewsWithIds.put(R.id.closeBtn, 9);
	}

	private long dirtyFlags = -1;

	public FragmentFamilyMemberListSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		// Copy and clear happen under the same lock as invalidateAll, so a concurrent invalidate
		// is not lost in between.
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
		// No cases: any variable id returns false, meaning this layout did not accept it.
		switch (variableId) {
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private FragmentFamilyMemberListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow FragmentFamilyMemberListSearchBinding's parameter order, not slot order.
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
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
