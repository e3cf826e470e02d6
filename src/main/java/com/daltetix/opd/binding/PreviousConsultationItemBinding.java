/*
 * Holds typed references to the views of a consultation list item, so callers can reach them
 * without lookups. Because the class is abstract, a subclass calls the protected constructor. That
 * constructor forwards its first three arguments to ViewDataBinding and then assigns each view
 * parameter to one field, in the same order the fields are declared. The class holds no other
 * state and has no behavior of its own.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the previous consultation item: 25 views exposed as final fields, set once in the
 * constructor.
 */
public abstract class PreviousConsultationItemBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order, and the constructor's view parameters follow that same
     * order.
     */
    public final MaterialTextView appointment;

    public final TextView appointmentID;

    public final Chip call;

    public final MaterialTextView callDuration;

    public final TextView consultationCharges;

    public final LinearLayout consultationLayout;

    public final Chip doctorConsultationViewDetail;

    public final LinearLayout doctorPrescriptionRefundLayout;

    public final Chip doctorRefund;

    public final Chip followup;

    public final ImageView imageView5;

    public final Chip patientConsultationViewDetail;

    public final LinearLayout patientInvoiceRefundLayout;

    public final TextView tvAppointmentDate;

    public final TextView tvConsultationBy;

    public final TextView tvConsultationType;

    public final TextView tvHospital;

    public final TextView tvPatienName;

    public final TextView tvSpecialization;

    public final Chip uploadPrescription;

    public final LinearLayout videoLayout;

    public final LinearLayout viewDoctorLayout;

    public final Chip viewDoctorRefund;

    public final Chip viewPrescription;

    public final Chip viewReport;

    /**
     * Arguments are matched purely by position. A caller can swap two views of the same type, such
     * as any pair of Chips, without a compile error, and they end up in the wrong fields. Nothing
     * here checks for null.
     */
    protected PreviousConsultationItemBinding(Object obj, View view, int i2, MaterialTextView materialTextView, TextView textView, Chip chip, MaterialTextView materialTextView2, TextView textView2, LinearLayout linearLayout, Chip chip2, LinearLayout linearLayout2, Chip chip3, Chip chip4, ImageView imageView, Chip chip5, LinearLayout linearLayout3, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, Chip chip6, LinearLayout linearLayout4, LinearLayout linearLayout5, Chip chip7, Chip chip8, Chip chip9) {
        // i2 is passed to ViewDataBinding as its local field count.
        super(obj, view, i2);
        this.appointment = materialTextView;
        this.appointmentID = textView;
        this.call = chip;
        this.callDuration = materialTextView2;
        this.consultationCharges = textView2;
        this.consultationLayout = linearLayout;
        this.doctorConsultationViewDetail = chip2;
        this.doctorPrescriptionRefundLayout = linearLayout2;
        this.doctorRefund = chip3;
        this.followup = chip4;
        this.imageView5 = imageView;
        this.patientConsultationViewDetail = chip5;
        this.patientInvoiceRefundLayout = linearLayout3;
        this.tvAppointmentDate = textView3;
        this.tvConsultationBy = textView4;
        this.tvConsultationType = textView5;
        this.tvHospital = textView6;
        this.tvPatienName = textView7;
        this.tvSpecialization = textView8;
        // Chip parameters are numbered by position among Chips only; chip6 is the sixth Chip
        // argument and lands in uploadPrescription.
        this.uploadPrescription = chip6;
        this.videoLayout = linearLayout4;
        this.viewDoctorLayout = linearLayout5;
        this.viewDoctorRefund = chip7;
        this.viewPrescription = chip8;
        this.viewReport = chip9;
    }
}
