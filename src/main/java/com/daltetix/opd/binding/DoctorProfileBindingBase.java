package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import hakobastvatsatryan.DropdownTextView;

/**
 * Holds one view per field of the doctor profile layout; every field is final and set once in the
 * constructor, so a binding never points at a different view later.
 */
public abstract class DoctorProfileBindingBase extends ViewDataBinding {
  public final TextView addressText;

  public final TextView addressValueText;

  public final Chip appointmentChip;

  public final TextView appointmentSettingText;

  public final TextView autoConfirmText;

  public final TextView degreeText;

  public final LinearLayout doctorAvailabilityLayout;

  public final ConstraintLayout doctorProfileLayout;

  public final CardView doctorProfileCard;

  public final LinearLayout educationLanguagesLayout;

  public final TextView experienceText;

  public final AppCompatImageView favouriteImage;

  public final TextView followupDaysText;

  public final TextView followupDaysTwoText;

  public final ImageView doctorImage;

  public final TextView inPersonText;

  public final TextView inPersonAvailabilityChart;

  public final TextView languageSpokenText;

  public final TextView languagesText;

  public final TextView skillsText;

  public final TextView slotTimeText;

  public final DropdownTextView dropdownText;

  public final TextView consultationText;

  public final TextView feesText;

  public final TextView availabilityText;

  public final TextView ratingText;

  public final Chip videoCallChip;

  public final TextView videoCallText;

  public final TextView videoAvailabilityChart;

  public final View dividerLine;

  /**
   * Arguments are positional and most share the TextView type, so swapping two of them still
   * compiles but wires each field to the other's view. Subclasses must pass them in exactly this
   * order. _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0.
   */
  protected DoctorProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView addressValueText, Chip appointmentChip,
      TextView appointmentSettingText, TextView autoConfirmText, TextView degreeText,
      LinearLayout doctorAvailabilityLayout, ConstraintLayout doctorProfileLayout,
      CardView doctorProfileCard, LinearLayout educationLanguagesLayout, TextView experienceText,
      AppCompatImageView favouriteImage, TextView followupDaysText, TextView followupDaysTwoText,
      ImageView doctorImage, TextView inPersonText, TextView inPersonAvailabilityChart,
      TextView languageSpokenText, TextView languagesText, TextView skillsText,
      TextView slotTimeText, DropdownTextView dropdownText, TextView consultationText,
      TextView feesText, TextView availabilityText, TextView ratingText, Chip videoCallChip,
      TextView videoCallText, TextView videoAvailabilityChart, View dividerLine) {
    // Fields are assigned only after super() returns, so code run by the ViewDataBinding
    // constructor sees every one of them as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addressValueText = addressValueText;
    this.appointmentChip = appointmentChip;
    this.appointmentSettingText = appointmentSettingText;
    this.autoConfirmText = autoConfirmText;
    this.degreeText = degreeText;
    this.doctorAvailabilityLayout = doctorAvailabilityLayout;
    this.doctorProfileLayout = doctorProfileLayout;
    this.doctorProfileCard = doctorProfileCard;
    this.educationLanguagesLayout = educationLanguagesLayout;
    this.experienceText = experienceText;
    this.favouriteImage = favouriteImage;
    this.followupDaysText = followupDaysText;
    this.followupDaysTwoText = followupDaysTwoText;
    this.doctorImage = doctorImage;
    this.inPersonText = inPersonText;
    this.inPersonAvailabilityChart = inPersonAvailabilityChart;
    this.languageSpokenText = languageSpokenText;
    this.languagesText = languagesText;
    this.skillsText = skillsText;
    this.slotTimeText = slotTimeText;
    this.dropdownText = dropdownText;
    this.consultationText = consultationText;
    this.feesText = feesText;
    this.availabilityText = availabilityText;
    this.ratingText = ratingText;
    this.videoCallChip = videoCallChip;
    this.videoCallText = videoCallText;
    this.videoAvailabilityChart = videoAvailabilityChart;
    this.dividerLine = dividerLine;
  }
}
