/*
 * Declares the abstract data-binding base for the appointment details screen, exposing each view
 * as a public final field of ViewDataBinding. A subclass calls the protected constructor with the
 * views in parameter order. The three leading arguments go to ViewDataBinding and the rest are
 * stored once, so the references never change afterwards.
 */
package com.daltetix.opd.databinding;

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

public abstract class AppointmentDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView appointment;

  /**
   * Filled from slot 0 of the bindings array, which is the layout root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ChipGroup btnLayout;

  /**
   * This is a Chip here, while RefundStatusFragmentBinding binds the same id, call, as a
   * MaterialTextView. The type follows each layout.
   */
  @NonNull
  public final Chip call;

  /**
   * cardAppointmentPerson and cardSymptoms are adjacent CardView arguments, so swapping them at
   * the call site compiles and binds each card to the other.
   */
  @NonNull
  public final CardView cardAppointmentPerson;

  @NonNull
  public final CardView cardSymptoms;

  @NonNull
  public final LinearLayout consultationLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * nexButton and preButton are both Chip, as is call; nexButton is the tenth argument and
   * preButton the twelfth, with otherDetailTextView between them.
   */
  @NonNull
  public final Chip nexButton;

  @NonNull
  public final TextView otherDetailTextView;

  @NonNull
  public final Chip preButton;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvAppointmentId;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPatienName;

  @NonNull
  public final TextView tvSpecialization;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymptom;

  /**
   * tvSymptomLabel is the 20th argument, directly after tvSymptom; both are TextView, so the label
   * and the value can be crossed without a compile error.
   */
  @NonNull
  public final TextView tvSymptomLabel;

  @NonNull
  public final TextView tvUhid;

  /**
   * Views are assigned by position. Nine TextView parameters run in a row, so a reordered argument
   * compiles but binds the wrong view; keep the subclass call in step with this order.
   */
  protected AppointmentDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView appointment, ConstraintLayout rootLayout, ChipGroup btnLayout,
      Chip call, CardView cardAppointmentPerson, CardView cardSymptoms,
      LinearLayout consultationLayout, ImageView imageView5, NestedScrollView nestedScrollView,
      Chip nexButton, TextView otherDetailTextView, Chip preButton, TextView tvAppointmentDate,
      TextView tvAppointmentId, TextView tvGender, TextView tvPatienName,
      TextView tvSpecialization, TextView tvStatus, TextView tvSymptom, TextView tvSymptomLabel,
      TextView tvUhid) {
    // ViewDataBinding must be constructed first, so the twenty-one view fields are filled only
    // after the super call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointment = appointment;
    this.rootLayout = rootLayout;
    this.btnLayout = btnLayout;
    this.call = call;
    this.cardAppointmentPerson = cardAppointmentPerson;
    this.cardSymptoms = cardSymptoms;
    this.consultationLayout = consultationLayout;
    this.imageView5 = imageView5;
    this.nestedScrollView = nestedScrollView;
    this.nexButton = nexButton;
    this.otherDetailTextView = otherDetailTextView;
    this.preButton = preButton;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentId = tvAppointmentId;
    this.tvGender = tvGender;
    this.tvPatienName = tvPatienName;
    this.tvSpecialization = tvSpecialization;
    this.tvStatus = tvStatus;
    this.tvSymptom = tvSymptom;
    this.tvSymptomLabel = tvSymptomLabel;
    this.tvUhid = tvUhid;
  }

}
