package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Base for an appointment card. It holds final view references that the subclass sets once.
 */
public abstract class AppointmentCardBaseBinding extends ViewDataBinding {
    public final Chip callButton;

    public final ImageView avatarImage;

    public final Chip invoiceButton;

    public final TextView appointedByText;

    public final TextView appointmentTimeText;

    public final TextView doctorNameText;

    public final TextView specializationText;

    public final TextView statusText;

    public final Chip viewAppointmentChip;

    public final Chip viewReportChip;

    /**
     * The four Chip and five TextView parameters are positional. Swapping two of the same type
     * compiles but puts text or actions on the wrong view.
     */
    protected AppointmentCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
          Chip callButton, ImageView avatarImage, Chip invoiceButton, TextView appointedByText,
          TextView appointmentTimeText, TextView doctorNameText, TextView specializationText,
          TextView statusText, Chip viewAppointmentChip, Chip viewReportChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.avatarImage = avatarImage;
        this.invoiceButton = invoiceButton;
        this.appointedByText = appointedByText;
        this.appointmentTimeText = appointmentTimeText;
        this.doctorNameText = doctorNameText;
        this.specializationText = specializationText;
        this.statusText = statusText;
        this.viewAppointmentChip = viewAppointmentChip;
        this.viewReportChip = viewReportChip;
    }
}
