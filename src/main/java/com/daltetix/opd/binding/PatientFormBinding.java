package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the patient form. Six edit fields (name, age, phone, email, address, city) each have a
 * TextInputLayout, plus title, footer, icons and row containers.
 */
public abstract class PatientFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText ageEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText addressEdit;

  @NonNull
  public final AppCompatEditText cityEdit;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout ageInputLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final RelativeLayout firstRelative;

  @NonNull
  public final RelativeLayout secondRelative;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final RelativeLayout thirdRelative;

  /**
   * Unlike the other five input layouts, this one comes after thirdRelative in the parameter list.
   * Callers must pass it in that position.
   */
  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextView titleText;

  /**
   * titleSubText and footerSubText are AppCompatTextView, while titleText and footerText are plain
   * TextView.
   */
  @NonNull
  public final AppCompatTextView titleSubText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView footerSubText;

  /**
   * Twenty-eight parameters with long runs of one type: six edit fields, then five input layouts.
   * A swapped pair still compiles and binds the wrong view, for example a phone field stored as
   * nameEdit, so argument order must match exactly.
   */
  protected PatientFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatButton cancelButton, LinearLayout formLayout,
      CardView cardView, AppCompatEditText nameEdit, AppCompatEditText ageEdit,
      AppCompatEditText phoneEdit, AppCompatEditText emailEdit, AppCompatEditText addressEdit,
      AppCompatEditText cityEdit, TextInputLayout nameInputLayout, TextInputLayout ageInputLayout,
      TextInputLayout phoneInputLayout, TextInputLayout emailInputLayout,
      TextInputLayout addressInputLayout, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, LinearLayout firstRowLayout, LinearLayout secondRowLayout,
      RelativeLayout firstRelative, RelativeLayout secondRelative, LinearLayout thirdRowLayout,
      RelativeLayout thirdRelative, TextInputLayout cityInputLayout, TextView titleText,
      AppCompatTextView titleSubText, TextView footerText, AppCompatTextView footerSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.formLayout = formLayout;
    this.cardView = cardView;
    this.nameEdit = nameEdit;
    this.ageEdit = ageEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.nameInputLayout = nameInputLayout;
    this.ageInputLayout = ageInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.addressInputLayout = addressInputLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
    this.thirdRowLayout = thirdRowLayout;
    this.thirdRelative = thirdRelative;
    this.cityInputLayout = cityInputLayout;
    this.titleText = titleText;
    this.titleSubText = titleSubText;
    this.footerText = footerText;
    this.footerSubText = footerSubText;
  }
}
