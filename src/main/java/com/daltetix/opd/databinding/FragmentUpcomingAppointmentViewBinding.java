package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetix.opd.binding.AppointmentListItemBinding;
import com.google.android.material.chip.Chip;

/**
 * The upcoming-appointment page shows one appointment card, with the same views as a row of the
 * appointment list, so it takes its fields from AppointmentListItemBinding.
 */
public abstract class FragmentUpcomingAppointmentViewBinding extends AppointmentListItemBinding {

    protected FragmentUpcomingAppointmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Chip call, ImageView imageView5, Chip invoice, TextView tvAppointmentBy,
            TextView tvAppointmentTime, TextView tvDoctorName, TextView tvSpecialization,
            TextView tvStatus, Chip viewAppointment, Chip viewReport) {
        super(_bindingComponent, _root, _localFieldCount, call, imageView5, invoice, tvAppointmentBy,
                tvAppointmentTime, tvDoctorName, tvSpecialization, tvStatus, viewAppointment, viewReport);
    }
}
