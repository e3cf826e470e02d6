/*
 * Binds the appointment booking form to its base class's view fields: a ConstraintLayout root with
 * a progress view, date and et_uhid inputs, time and availability pickers, a symptoms picker and a
 * create button. mapBindings gathers the root and 12 id-mapped views into 13 slots. The private
 * constructor passes them to the base constructor in that class's order, and invalidateAll then
 * queues the first binding pass. With no variables, the only shared state is dirtyFlags, guarded
 * by this object's lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.BookAppointmentFragmentBinding;

public class BookAppointmentFragmentBindingImpl extends BookAppointmentFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// llProgressBar takes slot 1 and is later cast to a plain View, so any view type with that
		// id fits.
		sViewsWithIds.put(R.id.llProgressBar, 1);
		sViewsWithIds.put(R.id.textInputLayout4, 2);
		sViewsWithIds.put(R.id.et_date, 3);
		sViewsWithIds.put(R.id.uhid_layout, 4);
		sViewsWithIds.put(R.id.et_uhid, 5);
		sViewsWithIds.put(R.id.textInputLayout1, 6);
		sViewsWithIds.put(R.id.time_spinner, 7);
		sViewsWithIds.put(R.id.textInputLayout2, 8);
		sViewsWithIds.put(R.id.availability_spinner, 9);
		sViewsWithIds.put(R.id.textInputLayout5, 10);
		sViewsWithIds.put(R.id.etSymptoms, 11);
		sViewsWithIds.put(R.id.create_btn, 12);
	}

	/**
	 * -1 marks all bits dirty, so a pending binding is reported from construction until
	 * executeBindings runs.
	 */
	private long dirtyFlags = -1;

	public BookAppointmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 13 slots: the root at 0 and the 12 ids mapped above at 1 to 12.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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

	private BookAppointmentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow BookAppointmentFragmentBinding's order, not slot order. For example,
		// availability_spinner (slot 9) comes first and textInputLayout1 takes slot 6, the layout just
		// above time_spinner at 7.
		super(bindingComponent, root, 0
			, (com.daltetix.opd.ui.views.ClickToSelectEditText) bindings[9]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.Button) bindings[12]
			, (com.google.android.material.textfield.TextInputEditText) bindings[3]
			, (com.daltetix.opd.ui.views.ClickToSelectEditText) bindings[11]
			, (com.google.android.material.textfield.TextInputEditText) bindings[5]
			, (android.view.View) bindings[1]
			, (com.google.android.material.textfield.TextInputLayout) bindings[6]
			, (com.google.android.material.textfield.TextInputLayout) bindings[8]
			, (com.google.android.material.textfield.TextInputLayout) bindings[2]
			, (com.google.android.material.textfield.TextInputLayout) bindings[10]
			, (com.daltetix.opd.ui.views.ClickToSelectEditText) bindings[7]
			, (com.google.android.material.textfield.TextInputLayout) bindings[4]
			);
		// rootLayout is the base-class field filled from slot 0; clearing its tag and then calling
		// setRootTag attaches this binding to root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
