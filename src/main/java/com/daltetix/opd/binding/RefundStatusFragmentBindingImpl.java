/*
 * Binds a refund status layout to thirty-four typed views in RefundStatusFragmentBinding, with no
 * data variables. mapBindings looks up each id in viewIds, and the private constructor casts every
 * slot into the superclass constructor. The root tag is then cleared and invalidateAll is called,
 * which sets the dirty flag and schedules a rebind. executeBindings later resets the flag to zero,
 * after which hasPendingBindings reports false.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltetix.opd.R;
import com.daltetix.opd.databinding.RefundStatusFragmentBinding;

/**
 * Fills RefundStatusFragmentBinding from a 34-slot bindings array. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 33 come from viewIds.
 */
public class RefundStatusFragmentBindingImpl extends RefundStatusFragmentBinding  {

    /**
     * No included layouts, so mapBindings only collects this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Each id's number is its index in bindings.
        viewIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root, which is located by its tag rather
        // than by an id in this table.
        viewIds.put(R.id.nestedScrollView, 1);
        viewIds.put(R.id.card_appointment_person, 2);
        viewIds.put(R.id.consultationLayout, 3);
        viewIds.put(R.id.imageView5, 4);
        viewIds.put(R.id.tvPatienName, 5);
        viewIds.put(R.id.tv_gender, 6);
        viewIds.put(R.id.tv_specialization, 7);
        viewIds.put(R.id.card_consultation_detail, 8);
        viewIds.put(R.id.tvConsultationDetail, 9);
        viewIds.put(R.id.tv_consultation_type, 10);
        viewIds.put(R.id.tvConsultationId, 11);
        viewIds.put(R.id.tvPrimaryConsultationId, 12);
        viewIds.put(R.id.tvappointmentId, 13);
        viewIds.put(R.id.tv_appointment_date, 14);
        viewIds.put(R.id.call, 15);
        viewIds.put(R.id.appointment, 16);
        viewIds.put(R.id.rvCallLogList, 17);
        viewIds.put(R.id.tvPaymentDetailTextView, 18);
        viewIds.put(R.id.tvConsultationCharges, 19);
        viewIds.put(R.id.refundStatus, 20);
        viewIds.put(R.id.patientRemark, 21);
        viewIds.put(R.id.doctorRemark, 22);
        viewIds.put(R.id.remark, 23);
        viewIds.put(R.id.iTvRemark, 24);
        viewIds.put(R.id.etRemarks, 25);
        viewIds.put(R.id.btn_layout, 26);
        viewIds.put(R.id.rejectButton, 27);
        viewIds.put(R.id.approveButton, 28);
        viewIds.put(R.id.patientInvoiceRefundLayout, 29);
        viewIds.put(R.id.patientRefund, 30);
        viewIds.put(R.id.invoice, 31);
        viewIds.put(R.id.doctorRefundLayout, 32);
        viewIds.put(R.id.doctorRefund, 33);
    }

    public RefundStatusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 is one more than the largest slot in viewIds, which is 33. A smaller count
        // could not hold slot 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewIds));
    }
    private RefundStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: appointment takes
        // slot 16 and approveButton takes slot 28. All TextView slots cast alike, so a misplaced
        // index still compiles.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[28]
            , (com.google.android.material.chip.ChipGroup) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.chip.Chip) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // rootLayout is the superclass field filled from slot 0. Clearing its tag removes the
        // marker that mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, because Java sets instance fields
        // as soon as the super call returns. The value 1 written here is therefore the one that
        // stays in effect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, since the layout has no variables or observed fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll hold, so the answer
            // always reflects a completed set or reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Although declared after the constructor, this field is set to all ones before the
     * constructor body runs. It stays nonzero until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen inside one lock. An invalidateAll that runs after the
            // lock is released leaves the flag set for the next pass.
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
