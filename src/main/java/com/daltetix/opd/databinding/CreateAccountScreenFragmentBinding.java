/*
 * Holds the views of an account form: a card with six edit fields and TextInputLayouts, two icons,
 * three row LinearLayouts each paired with a RelativeLayout, title and footer texts, and submit
 * and cancel buttons. The protected constructor forwards the binding component, root and local
 * field count to ViewDataBinding and then copies every view argument into the public final field
 * of the same name, so the view set is fixed once built. Subclasses supply the views in the
 * constructor's order.
 */
package com.daltetix.opd.databinding;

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

public abstract class CreateAccountScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CardView cardView;

  /**
   * evParam1 to evParam6 are named by position only, so which entry each one holds depends
   * entirely on the argument order the constructor receives.
   */
  @NonNull
  public final AppCompatEditText evParam1;

  @NonNull
  public final AppCompatEditText evParam2;

  @NonNull
  public final AppCompatEditText evParam3;

  @NonNull
  public final AppCompatEditText evParam4;

  @NonNull
  public final AppCompatEditText evParam5;

  @NonNull
  public final AppCompatEditText evParam6;

  /**
   * There are six TextInputLayout fields in all. These five come as a run in the constructor,
   * while cityInputLayout is taken later, after thirdRelative.
   */
  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout ageInputLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout iTvParam6;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * Each row LinearLayout pairs with the RelativeLayout of the same ordinal. In the constructor,
   * the first two rows come before the first two relatives, while the third row and thirdRelative
   * sit next to each other.
   */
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

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * titleText and footerText are typed TextView, and their sub texts are AppCompatTextView. The
   * constructor takes the four strictly in the order title, title sub, footer, footer sub.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView titleSubText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView footerSubText;

  /**
   * Twenty-eight parameters with long runs of one type: six edit fields, then five input layouts.
   * A swapped pair still compiles and binds the wrong view, for example a phone field stored as
   * evParam1, so argument order must match exactly.
   */
  protected CreateAccountScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatButton cancelButton, LinearLayout formLayout,
      CardView cardView, AppCompatEditText evParam1, AppCompatEditText evParam2,
      AppCompatEditText evParam3, AppCompatEditText evParam4, AppCompatEditText evParam5,
      AppCompatEditText evParam6, TextInputLayout nameInputLayout, TextInputLayout ageInputLayout,
      TextInputLayout phoneInputLayout, TextInputLayout emailInputLayout,
      TextInputLayout iTvParam6, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, LinearLayout firstRowLayout, LinearLayout secondRowLayout,
      RelativeLayout firstRelative, RelativeLayout secondRelative, LinearLayout thirdRowLayout,
      RelativeLayout thirdRelative, TextInputLayout cityInputLayout, TextView titleText,
      AppCompatTextView titleSubText, TextView footerText, AppCompatTextView footerSubText) {
    // Only the first three arguments reach ViewDataBinding. The final view fields are assigned
    // after this call returns, so the superclass constructor runs while every view field is still
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.formLayout = formLayout;
    this.cardView = cardView;
    this.evParam1 = evParam1;
    this.evParam2 = evParam2;
    this.evParam3 = evParam3;
    this.evParam4 = evParam4;
    this.evParam5 = evParam5;
    this.evParam6 = evParam6;
    this.nameInputLayout = nameInputLayout;
    this.ageInputLayout = ageInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.iTvParam6 = iTvParam6;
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
