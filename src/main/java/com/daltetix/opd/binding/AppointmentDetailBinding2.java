package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class AppointmentDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialTextView appointmentLabel;

  /**
   * Filled from slot 0 of the bindings array, which is the layout root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ChipGroup btnLayout;

  /**
   * This is a Chip here, while ConsultationDetailBinding binds the same id, call, as a
   * MaterialTextView. The type follows each layout.
   */
  @NonNull
  public final Chip callButton;

  @NonNull
  public final CardView cardAppointmentPerson;

  @NonNull
  public final CardView cardSymptoms;

  @NonNull
  public final LinearLayout consultationLayout;

  @NonNull
  public final ImageView patientAvatar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Chip nextButton;

  @NonNull
  public final TextView otherDetailText;

  @NonNull
  public final Chip prevButton;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvAppointmentId;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvSpecialization;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvSymptomLabel;

  @NonNull
  public final TextView tvUhid;

  /**
   * Views are assigned by position. Nine TextView parameters run in a row, so a reordered argument
   * compiles but binds the wrong view; keep the subclass call in step with this order.
   */
  protected AppointmentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView appointmentLabel, ConstraintLayout rootLayout, ChipGroup btnLayout,
      Chip callButton, CardView cardAppointmentPerson, CardView cardSymptoms,
      LinearLayout consultationLayout, ImageView patientAvatar, NestedScrollView nestedScrollView,
      Chip nextButton, TextView otherDetailText, Chip prevButton, TextView tvAppointmentDate,
      TextView tvAppointmentId, TextView tvGender, TextView tvPatientName,
      TextView tvSpecialization, TextView tvStatus, TextView tvSymptom, TextView tvSymptomLabel,
      TextView tvUhid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentLabel = appointmentLabel;
    this.rootLayout = rootLayout;
    this.btnLayout = btnLayout;
    this.callButton = callButton;
    this.cardAppointmentPerson = cardAppointmentPerson;
    this.cardSymptoms = cardSymptoms;
    this.consultationLayout = consultationLayout;
    this.patientAvatar = patientAvatar;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.otherDetailText = otherDetailText;
    this.prevButton = prevButton;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentId = tvAppointmentId;
    this.tvGender = tvGender;
    this.tvPatientName = tvPatientName;
    this.tvSpecialization = tvSpecialization;
    this.tvStatus = tvStatus;
    this.tvSymptom = tvSymptom;
    this.tvSymptomLabel = tvSymptomLabel;
    this.tvUhid = tvUhid;
  }

}
