package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the profile edit form. Most text fields come as an edit view plus its wrapping
 * TextInputLayout; mobileEdit has no layout here and sits beside phoneCodeText.
 */
public abstract class ProfileEditBinding2 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText cityEdit;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText countryEdit;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText dobEdit;

  @NonNull
  public final TextInputLayout dobLayout;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText languageEdit;

  @NonNull
  public final TextInputEditText lastNameEdit;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText localityEdit;

  @NonNull
  public final TextInputLayout localityLayout;

  @NonNull
  public final TextInputEditText mobileEdit;

  @NonNull
  public final TextInputLayout websiteLayout;

  @NonNull
  public final TextInputEditText pincodeEdit;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final TextView radioButton;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextInputEditText resumeEdit;

  @NonNull
  public final TextInputLayout resumeLayout;

  @NonNull
  public final TextInputEditText stateEdit;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText websiteEdit;

  @NonNull
  public final TextInputLayout languageLayout;

  @NonNull
  public final RelativeLayout relativeLayout;



  /**
   * The parameter order is unrelated to the field order and is the only order that matters. The
   * subclass passes views by position. Many parameters share TextInputEditText or TextInputLayout,
   * so a misplaced one compiles but binds the wrong field.
   */
  protected ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressEdit, TextInputEditText cityEdit, TextInputEditText countryEdit,
      TextInputEditText dobEdit, TextInputEditText emailEdit, TextInputEditText firstNameEdit,
      TextInputEditText lastNameEdit, TextInputEditText localityEdit, TextInputEditText mobileEdit,
      TextInputEditText pincodeEdit, TextInputEditText stateEdit, TextInputEditText languageEdit,
      ImageView profileIcon, TextView radioButton, LinearLayout radioGroup,
      RelativeLayout relativeLayout, TextInputEditText resumeEdit, TextInputLayout firstNameLayout,
      TextInputLayout languageLayout, TextInputLayout addressLayout, TextInputLayout countryLayout,
      TextInputLayout stateLayout, TextInputLayout cityLayout, TextInputLayout localityLayout,
      TextInputLayout pincodeLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout,
      TextInputLayout dobLayout, TextInputLayout websiteLayout, TextInputLayout resumeLayout,
      TextView phoneCodeText, TextInputEditText websiteEdit) {
    // Every field is final and @NonNull, so each one must be assigned here from a non-null view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.countryEdit = countryEdit;
    this.dobEdit = dobEdit;
    this.emailEdit = emailEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.localityEdit = localityEdit;
    this.mobileEdit = mobileEdit;
    this.pincodeEdit = pincodeEdit;
    this.stateEdit = stateEdit;
    this.languageEdit = languageEdit;
    this.profileIcon = profileIcon;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.relativeLayout = relativeLayout;
    this.resumeEdit = resumeEdit;
    this.firstNameLayout = firstNameLayout;
    this.languageLayout = languageLayout;
    this.addressLayout = addressLayout;
    this.countryLayout = countryLayout;
    this.stateLayout = stateLayout;
    this.cityLayout = cityLayout;
    this.localityLayout = localityLayout;
    this.pincodeLayout = pincodeLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.dobLayout = dobLayout;
    this.websiteLayout = websiteLayout;
    this.resumeLayout = resumeLayout;
    this.phoneCodeText = phoneCodeText;
    this.websiteEdit = websiteEdit;
  }


}
