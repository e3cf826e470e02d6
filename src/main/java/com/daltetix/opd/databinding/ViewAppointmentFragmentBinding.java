/*
 * Gathers final references to the appointment-detail views. These are a header bar with a title
 * and a close image, plus rows for appointment id, patient, UHID, start time, status, symptoms and
 * via, each with a LinearLayout and its TextViews. The protected constructor is the only place
 * these are set, so a concrete subclass passes all of them at once, in the listed order. Nothing
 * here fills in text; the class only holds the views.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAppointmentFragmentBinding extends ViewDataBinding {
  /**
   * ViewAppointmentFragmentBindingImpl fills this from R.id.appointment_id_lv, and fills
   * appointmentIdTv from R.id.appointment_id_tv.
   */
  @NonNull
  public final TextView appointmentIdValue;

  @NonNull
  public final TextView appointmentIdTv;

  @NonNull
  public final LinearLayout appointmentLayout;

  @NonNull
  public final RelativeLayout barLayout;

  /**
   * An ImageView rather than a Button, so any close handling must be set as a click listener on
   * the image itself.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView startime;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView symptoms;

  @NonNull
  public final LinearLayout symptomsLayout;

  /**
   * The labelText fields are out of numeric order in the constructor, with 11 and 13 before
   * headerTitle and 3, 5 and 7 after it. Callers must follow the parameter list, not the numbers.
   */
  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText13;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView uhid;

  @NonNull
  public final LinearLayout uhidLayout;

  @NonNull
  public final TextView uhidLabel;

  @NonNull
  public final TextView via;

  @NonNull
  public final LinearLayout viaLayout;

  protected ViewAppointmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointmentIdValue, TextView appointmentIdTv, LinearLayout appointmentLayout,
      RelativeLayout barLayout, ImageView closeButton, LinearLayout doctorLayout,
      TextView patientName, LinearLayout startTimeLayout, TextView startime,
      TextView status, LinearLayout statusLayout, TextView symptoms,
      LinearLayout symptomsLayout, TextView labelText11, TextView labelText13,
      TextView headerTitle, TextView labelText3, TextView labelText5, TextView labelText7,
      TextView uhid, LinearLayout uhidLayout, TextView uhidLabel, TextView via,
      LinearLayout viaLayout) {
    // Java requires this call first; ViewDataBinding takes the component, root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentIdValue = appointmentIdValue;
    this.appointmentIdTv = appointmentIdTv;
    this.appointmentLayout = appointmentLayout;
    this.barLayout = barLayout;
    this.closeButton = closeButton;
    this.doctorLayout = doctorLayout;
    this.patientName = patientName;
    this.startTimeLayout = startTimeLayout;
    this.startime = startime;
    this.status = status;
    this.statusLayout = statusLayout;
    this.symptoms = symptoms;
    this.symptomsLayout = symptomsLayout;
    this.labelText11 = labelText11;
    this.labelText13 = labelText13;
    this.headerTitle = headerTitle;
    this.labelText3 = labelText3;
    this.labelText5 = labelText5;
    this.labelText7 = labelText7;
    this.uhid = uhid;
    this.uhidLayout = uhidLayout;
    this.uhidLabel = uhidLabel;
    this.via = via;
    this.viaLayout = viaLayout;
  }
}
