/*
 * Holds direct references to the views of a doctor profile screen, so callers can reach each
 * widget without looking it up. The class declares one final public field per view and a single
 * protected constructor, which any subclass must call. That constructor first passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each remaining
 * argument in its field. After construction the references never change for the life of the
 * binding.
 */
package com.daltetix.opd.databinding;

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

public abstract class DoctorProfileViewFragmentBinding extends ViewDataBinding {
  public final TextView address;

  public final TextView addressValue;

  public final Chip appointmentChip;

  public final TextView appointmentSettingText;

  public final TextView autoConfirmTextView;

  public final TextView degreeTextView;

  public final LinearLayout doctorAvailabilityLayout;

  public final ConstraintLayout doctorProfileLayout;

  public final CardView doctorProfileCard;

  public final LinearLayout educationLanguages;

  public final TextView experience;

  public final AppCompatImageView favouriteImage;

  public final TextView followupDaysTextView;

  public final TextView followupDaysTwoTextView;

  /**
   * doctorImage is a plain ImageView while favouriteImage is an AppCompatImageView, which
   * subclasses ImageView, so an AppCompatImageView fits either slot but a plain ImageView fits
   * only this one.
   */
  public final ImageView doctorImage;

  public final TextView inPersonTextView;

  public final TextView inPersonAvailabilityChart;

  public final TextView languageSpoken;

  public final TextView languages;

  public final TextView skills;

  public final TextView slotTimeTextView;

  public final DropdownTextView dropdownText;

  public final TextView consultationText;

  public final TextView textView6;

  public final TextView textView8;

  public final TextView textView9;

  public final Chip videoCall;

  public final TextView videoCallTextView;

  public final TextView videoAvailabilityChart;

  /**
   * dividerLine is typed only as View, so the last constructor slot accepts any view at all.
   */
  public final View dividerLine;

  /**
   * Arguments reach fields by position, not by name. Twenty of the thirty view parameters are
   * TextView, so passing the languages view in the languageSpoken slot still compiles and puts
   * text in the wrong place. The same holds for the two Chips (appointmentChip, videoCall) and the
   * two LinearLayouts (doctorAvailabilityLayout, educationLanguages). Keep the call in step with
   * this list whenever a view is added or removed.
   */
  protected DoctorProfileViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView addressValue, Chip appointmentChip,
      TextView appointmentSettingText, TextView autoConfirmTextView, TextView degreeTextView,
      LinearLayout doctorAvailabilityLayout, ConstraintLayout doctorProfileLayout,
      CardView doctorProfileCard, LinearLayout educationLanguages, TextView experience,
      AppCompatImageView favouriteImage, TextView followupDaysTextView, TextView followupDaysTwoTextView,
      ImageView doctorImage, TextView inPersonTextView, TextView inPersonAvailabilityChart,
      TextView languageSpoken, TextView languages, TextView skills,
      TextView slotTimeTextView, DropdownTextView dropdownText, TextView consultationText,
      TextView textView6, TextView textView8, TextView textView9, Chip videoCall,
      TextView videoCallTextView, TextView videoAvailabilityChart, View dividerLine) {
    // Java requires this call before any field assignment, and it is where ViewDataBinding
    // receives the root view and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressValue = addressValue;
    this.appointmentChip = appointmentChip;
    this.appointmentSettingText = appointmentSettingText;
    this.autoConfirmTextView = autoConfirmTextView;
    this.degreeTextView = degreeTextView;
    this.doctorAvailabilityLayout = doctorAvailabilityLayout;
    this.doctorProfileLayout = doctorProfileLayout;
    this.doctorProfileCard = doctorProfileCard;
    this.educationLanguages = educationLanguages;
    this.experience = experience;
    this.favouriteImage = favouriteImage;
    this.followupDaysTextView = followupDaysTextView;
    this.followupDaysTwoTextView = followupDaysTwoTextView;
    this.doctorImage = doctorImage;
    this.inPersonTextView = inPersonTextView;
    this.inPersonAvailabilityChart = inPersonAvailabilityChart;
    this.languageSpoken = languageSpoken;
    this.languages = languages;
    this.skills = skills;
    this.slotTimeTextView = slotTimeTextView;
    this.dropdownText = dropdownText;
    this.consultationText = consultationText;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.videoCall = videoCall;
    this.videoCallTextView = videoCallTextView;
    this.videoAvailabilityChart = videoAvailabilityChart;
    this.dividerLine = dividerLine;
  }
}
