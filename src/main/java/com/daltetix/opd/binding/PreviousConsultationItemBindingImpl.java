/*
 * Exposes the twenty-five views of a past consultation list item as typed superclass fields, with
 * no variables or observed fields to bind. The public constructor requests a 26-slot array from
 * mapBindings. Slot 0 is the root ConstraintLayout, found by its tag, and slots 1 to 25 are looked
 * up by the ids in sViewsWithIds. The private constructor casts those slots in the superclass's
 * parameter order and then calls invalidateAll. That call schedules one executeBindings pass,
 * which simply resets the dirty flags.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.R;

public class PreviousConsultationItemBindingImpl extends PreviousConsultationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot numbers run from 1 to 25 with none repeated, which matches the count
     * of 26 passed to mapBindings once slot 0 is added for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 1);
        sViewsWithIds.put(R.id.consultationLayout, 2);
        sViewsWithIds.put(R.id.tvPatienName, 3);
        sViewsWithIds.put(R.id.tv_consultation_type, 4);
        sViewsWithIds.put(R.id.tv_specialization, 5);
        sViewsWithIds.put(R.id.tv_hospital, 6);
        sViewsWithIds.put(R.id.tv_consultation_by, 7);
        sViewsWithIds.put(R.id.tv_appointment_date, 8);
        sViewsWithIds.put(R.id.consultationCharges, 9);
        sViewsWithIds.put(R.id.appointmentID, 10);
        sViewsWithIds.put(R.id.videoLayout, 11);
        sViewsWithIds.put(R.id.call, 12);
        sViewsWithIds.put(R.id.callDuration, 13);
        sViewsWithIds.put(R.id.appointment, 14);
        sViewsWithIds.put(R.id.patientInvoiceRefundLayout, 15);
        sViewsWithIds.put(R.id.patientConsultationViewDetail, 16);
        sViewsWithIds.put(R.id.followup, 17);
        sViewsWithIds.put(R.id.view_prescription, 18);
        sViewsWithIds.put(R.id.viewDoctorLayout, 19);
        sViewsWithIds.put(R.id.doctorConsultationViewDetail, 20);
        sViewsWithIds.put(R.id.view_report, 21);
        sViewsWithIds.put(R.id.doctorPrescriptionRefundLayout, 22);
        sViewsWithIds.put(R.id.upload_prescription, 23);
        sViewsWithIds.put(R.id.doctorRefund, 24);
        sViewsWithIds.put(R.id.viewDoctorRefund, 25);
    }

    public PreviousConsultationItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private PreviousConsultationItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each index must point at the view the base expects in that position. For example, slot 3
        // becomes tvPatienName and slot 14 becomes appointment. A cast fails at
        // runtime if the view class in the layout changes.
        super(bindingComponent, view, 0, (MaterialTextView) objects[14], (TextView) objects[10], (Chip) objects[12], (MaterialTextView) objects[13], (TextView) objects[9], (LinearLayout) objects[2], (Chip) objects[20], (LinearLayout) objects[22], (Chip) objects[24], (Chip) objects[17], (ImageView) objects[1], (Chip) objects[16], (LinearLayout) objects[15], (TextView) objects[8], (TextView) objects[7], (TextView) objects[4], (TextView) objects[6], (TextView) objects[3], (TextView) objects[5], (Chip) objects[23], (LinearLayout) objects[11], (LinearLayout) objects[19], (Chip) objects[25], (Chip) objects[18], (Chip) objects[21]);
        // Starting with every bit set means the item counts as dirty until the first
        // executeBindings pass.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root was located by tag, so its tag is cleared once the root is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset has an effect here. With no variables, no view text or state is
            // written, so each view keeps whatever the layout or outside code gave it.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any invalidateAll and the executeBindings pass that follows it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding dirty. requestRebind then schedules
            // executeBindings instead of running it inline.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
