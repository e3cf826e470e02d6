/*
 * Gives an appointment confirmation screen typed access to its views: time, charge, doctor name
 * and hospital texts, a doctor image, two Chips, a scroll container and supporting views. The
 * protected constructor passes obj, view and i2 to ViewDataBinding and then copies each view
 * argument into a final public field that stays fixed.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class FragmentAppointmentConfirmedBinding extends ViewDataBinding {

    public final TextView appointmentTime;

    public final TextView charge;

    public final Chip dashboard;

    public final ImageView docImage;

    public final TextView docName;

    public final TextView hospital;

    public final ImageView imageView7;

    /**
     * lineView is typed only as View, so its slot accepts any view.
     */
    public final View lineView;

    public final LinearLayout linearLayout2;

    public final NestedScrollView scrollView;

    public final TextView textView19;

    public final TextView textViewMsg;

    public final Chip type;

    /**
     * Parameter names do not match field names, so the mapping is by position. textView5 fills
     * textView19, textView6 fills textViewMsg, imageView2 fills imageView7, chip fills dashboard
     * and chip2 fills type. With six TextViews, two Chips and two ImageViews, a same-typed
     * argument in the wrong place still compiles.
     */
    protected FragmentAppointmentConfirmedBinding(Object obj, View view, int i2, TextView textView, TextView textView2, Chip chip, ImageView imageView, TextView textView3, TextView textView4, ImageView imageView2, View view2, LinearLayout linearLayout, NestedScrollView nestedScrollView, TextView textView5, TextView textView6, Chip chip2) {
        super(obj, view, i2);
        this.appointmentTime = textView;
        this.charge = textView2;
        this.dashboard = chip;
        this.docImage = imageView;
        this.docName = textView3;
        this.hospital = textView4;
        this.imageView7 = imageView2;
        this.lineView = view2;
        this.linearLayout2 = linearLayout;
        this.scrollView = nestedScrollView;
        this.textView19 = textView5;
        this.textViewMsg = textView6;
        this.type = chip2;
    }
}
