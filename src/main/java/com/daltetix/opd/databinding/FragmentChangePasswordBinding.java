/*
 * Gives a password change form typed access to its views: three text inputs, their three input
 * layouts, three labels, and submit and cancel buttons. A subclass calls the protected
 * constructor, which hands the first three arguments to ViewDataBinding and then fills each final
 * public field once. The fields stay unchanged afterwards.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * etConfirmPassword, phoneInput and etNewPassword are all TextInputEditText and come in that
   * order, so a caller that swaps the confirm and new entries still compiles.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Nine of the twelve view parameters form three same-typed groups (three TextInputEditText,
   * three TextInputLayout, three MaterialTextView), and the two buttons share AppCompatButton.
   * Order inside each group must match the field assignments below.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatButton submitButton, TextInputEditText etConfirmPassword,
      TextInputEditText phoneInput, TextInputEditText etNewPassword, TextInputLayout nameLayout,
      TextInputLayout phoneLayout, TextInputLayout emailLayout, MaterialTextView titleText,
      MaterialTextView labelText, MaterialTextView errorText, AppCompatButton cancelButton) {
    // Must precede the field stores, as Java requires, and passes the root view to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.etConfirmPassword = etConfirmPassword;
    this.phoneInput = phoneInput;
    this.etNewPassword = etNewPassword;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.titleText = titleText;
    this.labelText = labelText;
    this.errorText = errorText;
    this.cancelButton = cancelButton;
  }

}
