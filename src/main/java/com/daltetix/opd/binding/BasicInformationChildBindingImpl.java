/*
 * Binds the basic-information form to the view fields of its base class: a scrolling root holding
 * a profile image, name, phone, email, date, website, resume, language and address inputs. The
 * private constructor asks mapBindings to collect the root and 32 id-mapped views into a 33-slot
 * array, then casts each slot into the base constructor in that class's parameter order. There are
 * no variables or observed fields, so after construction the only state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears under this object's lock.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.BasicInformationChildBinding;

public class BasicInformationChildBindingImpl extends BasicInformationChildBinding {

	/**
	 * The root NestedScrollView is taken from slot 0 rather than through an entry in
	 * sViewsWithIds.
	 */
	private final androidx.core.widget.NestedScrollView rootScrollView;
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 1 to 32 must stay unique and below the 33 passed to mapBindings, or a view lands
		// in the wrong slot or does not fit the array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.profile_icon, 1);
		sViewsWithIds.put(R.id.textInputLayout, 2);
		sViewsWithIds.put(R.id.et_first_name, 3);
		sViewsWithIds.put(R.id.textInputLayout2, 4);
		sViewsWithIds.put(R.id.et_last_name, 5);
		sViewsWithIds.put(R.id.relativeLayout, 6);
		sViewsWithIds.put(R.id.tvPhoneCode, 7);
		sViewsWithIds.put(R.id.et_mobile_no, 8);
		sViewsWithIds.put(R.id.textInputLayout3, 9);
		sViewsWithIds.put(R.id.et_email, 10);
		sViewsWithIds.put(R.id.radioGroup, 11);
		sViewsWithIds.put(R.id.radioButton, 12);
		sViewsWithIds.put(R.id.textInputLayout4, 13);
		sViewsWithIds.put(R.id.et_dob, 14);
		sViewsWithIds.put(R.id.textInputLayout8, 15);
		sViewsWithIds.put(R.id.website_url, 16);
		sViewsWithIds.put(R.id.textInputLayout9, 17);
		sViewsWithIds.put(R.id.resume_text, 18);
		sViewsWithIds.put(R.id.textInputLayout10, 19);
		sViewsWithIds.put(R.id.language, 20);
		sViewsWithIds.put(R.id.textInputLayout11, 21);
		sViewsWithIds.put(R.id.et_address, 22);
		sViewsWithIds.put(R.id.textInputLayout12, 23);
		sViewsWithIds.put(R.id.et_country, 24);
		sViewsWithIds.put(R.id.textInputLayout13, 25);
		sViewsWithIds.put(R.id.et_state, 26);
		sViewsWithIds.put(R.id.textInputLayout14, 27);
		sViewsWithIds.put(R.id.et_city, 28);
		sViewsWithIds.put(R.id.textInputLayout15, 29);
		sViewsWithIds.put(R.id.et_locality, 30);
		sViewsWithIds.put(R.id.textInputLayout16, 31);
		sViewsWithIds.put(R.id.et_pincode, 32);
	}

	/**
	 * -1 sets every bit, marking everything dirty until the first executeBindings; invalidateAll
	 * later sets it to 1.
	 */
	private long dirtyFlags = -1;

	public BasicInformationChildBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 33 is the array size: slot 0 for the root plus the 32 ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
	}
	@Override
	protected void executeBindings() {
		// The flags are read and reset inside the lock, so a concurrent invalidateAll is either
		// seen now or left set for the next pass; with no variables there is nothing further to
		// apply.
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
		// The binding is marked dirty under the lock first, then requestRebind schedules
		// executeBindings, so hasPendingBindings reports true until that pass runs.
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable ids are handled, so every call returns false, telling the caller the
		// variable was not set.
		switch (variableId) {
		}
		return false;
	}
	/**
	 * No observable fields are tracked (the local field count passed to super is 0), so a change
	 * never triggers a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private BasicInformationChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 32 casts follow BasicInformationChildBinding's parameter list. For example, the first
		// argument is slot 22 (etAddress) and the last is slot 16 (websiteUrl). Any reordering
		// must change both sides together.
		super(bindingComponent, root, 0
			, (com.google.android.material.textfield.TextInputEditText) bindings[22]
			, (com.google.android.material.textfield.TextInputEditText) bindings[28]
			, (com.google.android.material.textfield.TextInputEditText) bindings[24]
			, (com.google.android.material.textfield.TextInputEditText) bindings[14]
			, (com.google.android.material.textfield.TextInputEditText) bindings[10]
			, (com.google.android.material.textfield.TextInputEditText) bindings[3]
			, (com.google.android.material.textfield.TextInputEditText) bindings[5]
			, (com.google.android.material.textfield.TextInputEditText) bindings[30]
			, (com.google.android.material.textfield.TextInputEditText) bindings[8]
			, (com.google.android.material.textfield.TextInputEditText) bindings[32]
			, (com.google.android.material.textfield.TextInputEditText) bindings[26]
			, (com.google.android.material.textfield.TextInputEditText) bindings[20]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[12]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.RelativeLayout) bindings[6]
			, (com.google.android.material.textfield.TextInputEditText) bindings[18]
			, (com.google.android.material.textfield.TextInputLayout) bindings[2]
			, (com.google.android.material.textfield.TextInputLayout) bindings[19]
			, (com.google.android.material.textfield.TextInputLayout) bindings[21]
			, (com.google.android.material.textfield.TextInputLayout) bindings[23]
			, (com.google.android.material.textfield.TextInputLayout) bindings[25]
			, (com.google.android.material.textfield.TextInputLayout) bindings[27]
			, (com.google.android.material.textfield.TextInputLayout) bindings[29]
			, (com.google.android.material.textfield.TextInputLayout) bindings[31]
			, (com.google.android.material.textfield.TextInputLayout) bindings[4]
			, (com.google.android.material.textfield.TextInputLayout) bindings[9]
			, (com.google.android.material.textfield.TextInputLayout) bindings[13]
			, (com.google.android.material.textfield.TextInputLayout) bindings[15]
			, (com.google.android.material.textfield.TextInputLayout) bindings[17]
			, (android.widget.TextView) bindings[7]
			, (com.google.android.material.textfield.TextInputEditText) bindings[16]
			);
		// The root is stored here rather than in the base class. Its tag is cleared, and
		// setRootTag then ties this binding to root before invalidateAll queues the first pass.
		this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
		this.rootScrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
