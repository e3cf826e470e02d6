/*
 * Declares the abstract data-binding base for the profile edit form, a ViewDataBinding that keeps
 * thirty-two views as public final fields. A subclass reaches them only through the protected
 * constructor. Its first three arguments go to ViewDataBinding and its remaining thirty-two are
 * copied one by one into fields. Because the fields are final, the references are fixed once
 * construction finishes.
 */
package com.daltetix.opd.databinding;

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
 * TextInputLayout; etMobileNo has no layout here and sits beside phoneCodeText.
 */
public abstract class BasicInformationChildBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputLayout dobLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  /**
   * language and languageLayout are declared far apart, and websiteLayout sits after etMobileNo
   * while websiteUrl sits near the end, so field order does not pair edit views with layouts.
   */
  @NonNull
  public final TextInputEditText language;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText etLocality;

  @NonNull
  public final TextInputLayout localityLayout;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputLayout websiteLayout;

  /**
   * pincodeEdit, language, resumeText and websiteUrl drop the et prefix, so searching for et-named
   * fields misses four of the fourteen TextInputEditText views.
   */
  @NonNull
  public final TextInputEditText pincodeEdit;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView phoneCodeText;

  /**
   * radioButton is a TextView and radioGroup a LinearLayout, not RadioButton and RadioGroup, so
   * methods such as check or setOnCheckedChangeListener are not available on them.
   */
  @NonNull
  public final TextView radioButton;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextInputEditText resumeText;

  @NonNull
  public final TextInputLayout resumeLayout;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText websiteUrl;

  @NonNull
  public final TextInputLayout languageLayout;

  /**
   * relativeLayout is the 16th argument, after the twelve leading TextInputEditText arguments and
   * after profileIcon, radioButton and radioGroup.
   */
  @NonNull
  public final RelativeLayout relativeLayout;



  /**
   * The parameter order is unrelated to the field order and is the only order that matters. The
   * subclass passes views by position. Many parameters share TextInputEditText or TextInputLayout,
   * so a misplaced one compiles but binds the wrong field.
   */
  protected BasicInformationChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etAddress, TextInputEditText etCity, TextInputEditText etCountry,
      TextInputEditText etDob, TextInputEditText etEmail, TextInputEditText etFirstName,
      TextInputEditText etLastName, TextInputEditText etLocality, TextInputEditText etMobileNo,
      TextInputEditText pincodeEdit, TextInputEditText etState, TextInputEditText language,
      ImageView profileIcon, TextView radioButton, LinearLayout radioGroup,
      RelativeLayout relativeLayout, TextInputEditText resumeText, TextInputLayout firstNameLayout,
      TextInputLayout languageLayout, TextInputLayout addressLayout, TextInputLayout countryLayout,
      TextInputLayout stateLayout, TextInputLayout cityLayout, TextInputLayout localityLayout,
      TextInputLayout pincodeLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout,
      TextInputLayout dobLayout, TextInputLayout websiteLayout, TextInputLayout resumeLayout,
      TextView phoneCodeText, TextInputEditText websiteUrl) {
    // Every field is final and @NonNull, so each one must be assigned here from a non-null view.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order: twelve TextInputEditText values, then profileIcon,
    // radioButton, radioGroup, relativeLayout and resumeText, then thirteen TextInputLayout
    // values, and finally phoneCodeText and websiteUrl.
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLocality = etLocality;
    this.etMobileNo = etMobileNo;
    this.pincodeEdit = pincodeEdit;
    this.etState = etState;
    this.language = language;
    this.profileIcon = profileIcon;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.relativeLayout = relativeLayout;
    this.resumeText = resumeText;
    // The layout arguments run firstName, language, address, country, state, city, locality,
    // pincode, lastName, email, dob, website, resume, an order that matches neither the edit-view
    // arguments nor the field list, so a call site must follow this list exactly.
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
    // websiteUrl is the last argument and the only TextInputEditText after the layout run, so it
    // is easy to place among the twelve leading edit views by mistake.
    this.phoneCodeText = phoneCodeText;
    this.websiteUrl = websiteUrl;
  }


}
