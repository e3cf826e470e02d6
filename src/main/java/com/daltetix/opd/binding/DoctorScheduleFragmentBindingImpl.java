package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetix.opd.R;
import com.daltetix.opd.ui.views.ClickToSelectEditText;
import com.daltetix.opd.databinding.DoctorScheduleFragmentBinding;

public class DoctorScheduleFragmentBindingImpl extends DoctorScheduleFragmentBinding {
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1–27 are looked up by view id, and slot 0 is the ConstraintLayout root. The ids keep
     * their layout spelling: R.id.weddayLl feeds wednesdayLayout, R.id.firdaySlotRv feeds
     * fridaySlotList and R.id.satdayLl feeds saturdayLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_hospital_name, 1);
        sViewsWithIds.put(R.id.et_slot_time, 2);
        sViewsWithIds.put(R.id.auto_confirm, 3);
        sViewsWithIds.put(R.id.in_person, 4);
        sViewsWithIds.put(R.id.video_calls, 5);
        sViewsWithIds.put(R.id.is_digtally_available, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.mondayLl, 8);
        sViewsWithIds.put(R.id.mondaySlotRv, 9);
        // Spacers sit at slots 10, 13, 16, 19 and 22, each after one of Monday through Friday;
        // there is none between Saturday and Sunday.
        sViewsWithIds.put(R.id.space1, 10);
        sViewsWithIds.put(R.id.tuesdayLl, 11);
        sViewsWithIds.put(R.id.tuesdaySlotRv, 12);
        sViewsWithIds.put(R.id.space2, 13);
        sViewsWithIds.put(R.id.weddayLl, 14);
        sViewsWithIds.put(R.id.weddaySlotRv, 15);
        sViewsWithIds.put(R.id.space3, 16);
        sViewsWithIds.put(R.id.thursdayLl, 17);
        sViewsWithIds.put(R.id.thursdaySlotRv, 18);
        sViewsWithIds.put(R.id.space4, 19);
        sViewsWithIds.put(R.id.fridayLl, 20);
        sViewsWithIds.put(R.id.firdaySlotRv, 21);
        sViewsWithIds.put(R.id.space5, 22);
        sViewsWithIds.put(R.id.satdayLl, 23);
        sViewsWithIds.put(R.id.satdaySlotRv, 24);
        sViewsWithIds.put(R.id.sundayLl, 25);
        sViewsWithIds.put(R.id.sundaySlotRv, 26);
        sViewsWithIds.put(R.id.update_btn, 27);
    }

    private final ConstraintLayout rootLayout;

    // Bit set of dirty flags; starts with every bit set.
    private long dirtyFlags = 0xffffffffffffffffL;

    public DoctorScheduleFragmentBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 28 slots: the root at 0 plus the 27 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DoctorScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order follows the base constructor. For example, the first argument,
        // autoConfirm, is slot 3 (R.id.auto_confirm), and fridaySlotList is slot 21.
        // Because neighbours share a type, a wrong index compiles silently.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (ClickToSelectEditText) bindings[1]
            , (ClickToSelectEditText) bindings[2]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[20]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[6]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[23]
            , (RecyclerView) bindings[24]
            , (View) bindings[10]
            , (View) bindings[13]
            , (View) bindings[16]
            , (View) bindings[19]
            , (View) bindings[22]
            , (LinearLayout) bindings[25]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[18]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (Button) bindings[27]
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[15]
            );
        // The root is not passed to the base class. The cast throws if the layout root is not a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Marks the binding as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock that hasPendingBindings() and executeBindings() also take, so other threads see it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} until {@link #executeBindings()} clears the dirty flags
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen in one block, so a concurrent invalidateAll() is either
            // cleared here or stays set.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
