/*
 * Creates the appointment details binding from a 21-slot view array built by mapBindings. Each
 * slot is cast to its view type and passed into AppointmentDetailsFragmentBinding's fields. One
 * dirty flag records whether a rebind is pending; invalidateAll sets it and executeBindings clears
 * it, both under the object's lock. The layout has no variables or observable fields to bind.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.AppointmentDetailsFragmentBinding;

/**
 * Fills AppointmentDetailsFragmentBinding from 21 slots. Slot 0 is the root ConstraintLayout, and slots 1
 * to 20 come from viewIds.
 */
public class AppointmentDetailsFragmentBindingImpl extends AppointmentDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // pre_button feeds preButton and nex_button feeds nexButton. These ids share names with
        // other layouts, but slot numbers apply to this layout only.
        viewIds = new SparseIntArray();
        // Values are slots in the array built below. The largest, 20, needs the array size 21
        // passed to mapBindings. Slot 0 has no entry here because it is reserved for the root.
        viewIds.put(R.id.nestedScrollView, 1);
        viewIds.put(R.id.card_appointment_person, 2);
        viewIds.put(R.id.consultationLayout, 3);
        viewIds.put(R.id.imageView5, 4);
        viewIds.put(R.id.tvPatienName, 5);
        viewIds.put(R.id.tv_appointment_date, 6);
        viewIds.put(R.id.tv_gender, 7);
        viewIds.put(R.id.tv_specialization, 8);
        viewIds.put(R.id.call, 9);
        viewIds.put(R.id.appointment, 10);
        viewIds.put(R.id.card_symptoms, 11);
        viewIds.put(R.id.tvSymptomLabel, 12);
        viewIds.put(R.id.tvSymptom, 13);
        viewIds.put(R.id.otherDetailTextView, 14);
        viewIds.put(R.id.tvAppointmentId, 15);
        viewIds.put(R.id.tvUhid, 16);
        viewIds.put(R.id.tvStatus, 17);
        viewIds.put(R.id.btn_layout, 18);
        viewIds.put(R.id.pre_button, 19);
        viewIds.put(R.id.nex_button, 20);
    }

    public AppointmentDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finishes before either constructor body runs, so each cast in the private
        // constructor reads an array that is already filled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    private AppointmentDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows AppointmentDetailsFragmentBinding's parameters, so rootLayout comes second and
        // takes slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // The root is the only view not reached through viewIds, so its tag is the only one
        // cleared here.
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view so it can later be retrieved from that
        // view.
        setRootTag(root);
        // Field initializers have already run at this point, so the all-ones start value becomes
        // 0x1 and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing finer-grained is tracked.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending, so the all-ones initial value also reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Every method shown that reads or writes this field holds the object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero under the lock. An invalidateAll that arrives later
            // sets the bit again and triggers another pass.
            mDirtyFlags = 0;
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
