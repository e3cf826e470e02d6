/*
 * Holds the views of an appointment review step: doctor image and name, time, charge and hospital
 * texts, three detail labels, a type Chip, next and previous Chips and two LinearLayouts. The
 * protected constructor passes obj, root and i to ViewDataBinding and then assigns each final
 * public field once, leaving them unchanged afterwards.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class FragmentNewAppointmentFragmenStep4Binding extends ViewDataBinding {
    public final LinearLayout appointmentLayout;
    public final TextView appointmentTime;
    public final TextView charge;
    /**
     * docImage is filled from the constructor parameter named imageView, the one argument whose
     * name differs from its field.
     */
    public final ImageView docImage;
    public final TextView docName;
    public final TextView hospital;
    public final LinearLayout linearLayout2;
    public final Chip nextButton;
    public final Chip previousButton;
    public final TextView detailLabel1;
    public final TextView detailLabel2;
    public final TextView detailLabel3;
    public final Chip type;

    /**
     * Seven TextView, three Chip and two LinearLayout parameters mean same-typed arguments can be
     * swapped unnoticed. For example, exchanging nextButton and previousButton compiles and swaps
     * the step navigation, and moving type among the Chips misplaces the appointment type view.
     */
    protected FragmentNewAppointmentFragmenStep4Binding(Object obj, View root, int i, LinearLayout appointmentLayout, TextView appointmentTime, TextView charge, ImageView imageView, TextView docName, TextView hospital, LinearLayout linearLayout2, Chip nextButton, Chip previousButton, TextView detailLabel1, TextView detailLabel2, TextView detailLabel3, Chip type) {
        // Must come before the field assignments, as Java requires, so ViewDataBinding holds the
        // root view first.
        super(obj, root, i);
        this.appointmentLayout = appointmentLayout;
        this.appointmentTime = appointmentTime;
        this.charge = charge;
        this.docImage = imageView;
        this.docName = docName;
        this.hospital = hospital;
        this.linearLayout2 = linearLayout2;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.detailLabel1 = detailLabel1;
        this.detailLabel2 = detailLabel2;
        this.detailLabel3 = detailLabel3;
        this.type = type;
    }
}
