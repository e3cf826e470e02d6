/*
 * Abstract holder that exposes the views of an appointment list row as public final fields: four
 * chips, one image and five text views. A concrete subclass supplies every view once through the
 * protected constructor after mapping it from the inflated layout. No other state or behaviour is
 * added beyond the base binding class.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class AppointmentListItemBinding extends ViewDataBinding {
    public final Chip call;

    public final ImageView imageView5;

    public final Chip invoice;

    public final TextView tvAppointmentBy;

    public final TextView tvAppointmentTime;

    public final TextView tvDoctorName;

    public final TextView tvSpecialization;

    public final TextView tvStatus;

    public final Chip viewAppointment;

    public final Chip viewReport;

    /**
     * The views are matched by position, so a subclass must pass them in exactly this order. Many
     * parameters share a type, so swapping two TextViews or two Chips would still compile but
     * would wire each field to the wrong view.
     */
    protected AppointmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          Chip call, ImageView imageView5, Chip invoice, TextView tvAppointmentBy,
          TextView tvAppointmentTime, TextView tvDoctorName, TextView tvSpecialization,
          TextView tvStatus, Chip viewAppointment, Chip viewReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.call = call;
        this.imageView5 = imageView5;
        this.invoice = invoice;
        this.tvAppointmentBy = tvAppointmentBy;
        this.tvAppointmentTime = tvAppointmentTime;
        this.tvDoctorName = tvDoctorName;
        this.tvSpecialization = tvSpecialization;
        this.tvStatus = tvStatus;
        this.viewAppointment = viewAppointment;
        this.viewReport = viewReport;
    }
}
