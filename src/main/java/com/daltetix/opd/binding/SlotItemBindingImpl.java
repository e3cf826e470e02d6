/*
 * Binds a time slot row. executeBindings copies the start and end times from the mTimeSlot model
 * into two ClickToSelectEditText inputs. mapBindings fills a 4-slot array: slot 3 is found by id,
 * and slots 0 to 2 come from tags, which the constructor clears. invalidateAll sets flag value 2
 * and schedules a rebind. Because executeBindings tests the mask 0x3, both that value and the
 * initial all-ones value make it write the text.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;

public class SlotItemBindingImpl extends SlotItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.add, 3);
	}

	@NonNull
	private final LinearLayout rootLayout;

	private long dirtyFlags = -1;

	public SlotItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal = 0;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		// Both times stay null when mTimeSlot is null, and that null is what setText receives.
		java.lang.String timeSlotStartTime = null;
		java.lang.String timeSlotEndTime = null;
		// Read once into a local, so both getters use the same object even if the field changes in
		// the meantime.
		com.daltetix.opd.api.model.DoctorTimeSlot timeSlot = mTimeSlot;

		if ((dirtyFlagsLocal & 0x3L) != 0) {
			if (timeSlot != null) {
				timeSlotEndTime = timeSlot.getEndTime();
				timeSlotStartTime = timeSlot.getStartTime();
			}
		}
		if ((dirtyFlagsLocal & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeInput, timeSlotStartTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeInput, timeSlotEndTime);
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
			// The value 2 falls inside the 0x3 mask (2 & 3 = 2), so the next pass rewrites both
			// inputs.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		}
		// Returns false for every id, since the switch has no cases.
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	private SlotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[3]
			, (com.daltetix.opd.ui.views.ClickToSelectEditText) bindings[1]
			, (com.daltetix.opd.ui.views.ClickToSelectEditText) bindings[2]
			);
		this.startTimeInput.setTag(null);
		this.endTimeInput.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
