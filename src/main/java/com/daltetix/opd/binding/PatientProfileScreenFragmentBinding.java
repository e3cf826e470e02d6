/*
 * Holds final references to the views of the patient profile edit form, so fragment code can reach
 * them without looking each one up by id. PatientProfileScreenFragmentBindingImpl builds it: it
 * casts each slot of the array from mapBindings and passes the views to the constructor by
 * position. The constructor then stores each one in the field of the same name. The form declares
 * no variables or observable fields, so this class carries only view references.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

/**
 * Views of the profile edit form. Section headers are personalDetailsText, contactDetailsText and
 * addressDetailsText, and most entries have an edit field, a TextInputLayout and a label. All
 * fields are set once in the constructor.
 */
public abstract class PatientProfileScreenFragmentBinding extends ViewDataBinding {

    /**
     * PatientProfileScreenFragmentBindingImpl fills this from slot 45, the buttonLayout id.
     */
    public final LinearLayout layoutButtons;


    /**
     * Filled from slot 46, cancel_btn. updateButton is also an AppCompatButton, so swapping the
     * first and last button arguments would still compile.
     */
    public final AppCompatButton cancelButton;


    /**
     * Filled from slot 29, et_address, which sits inside addressLayout in slot 28.
     */
    public final TextInputEditText addressEditText;


    /**
     * etCity and etState are ClickToSelectEditText rather than TextInputEditText, so
     * code that reads them must use that type.
     */
    public final ClickToSelectEditText etCity;


    /**
     * Filled from slot 35, et_country, whose layout is textInputLayout9 in slot 34.
     */
    public final TextInputEditText countryEditText;


    /**
     * Typed as a plain TextView, unlike the TextInputEditText entry fields around it.
     */
    public final TextView dobEditText;


    /**
     * Filled from slot 19, et_email, which sits inside emailLayout in slot 18.
     */
    public final TextInputEditText etEmail;


    public final TextInputEditText firstNameEditText;


    public final TextInputEditText lastNameEditText;


    public final TextInputEditText localityEditText;


    /**
     * Filled from slot 25, et_mobile_no. Its phone code label in slot 24 is held in phoneCodeText.
     */
    public final TextInputEditText mobileEditText;


    /**
     * Filled from slot 22, et_password. Its layout keeps the id name textInputLayout4, in slot 21.
     */
    public final TextInputEditText passwordEditText;


    public final TextInputEditText pincodeEditText;


    public final ClickToSelectEditText etState;


    /**
     * Filled from slot 1, the first id in the implementation's table.
     */
    public final ImageView profileIcon;


    /**
     * Filled from slot 49, progress. Its container, progressContainer, is slot 48.
     */
    public final ProgressBar progressBar;


    public final RelativeLayout progressContainer;


    /**
     * maleRadioButton and femaleRadioButton share a type, so only the constructor order decides
     * which button each field holds.
     */
    public final RadioButton maleRadioButton;


    public final RadioButton femaleRadioButton;


    public final RadioGroup genderRadioGroup;


    /**
     * Filled from slot 23. progressContainer is also a RelativeLayout, so swapping these two
     * arguments goes unnoticed by the compiler.
     */
    public final RelativeLayout relativeLayout;


    /**
     * The ten TextInputLayout parameters arrive back to back. A swap among them compiles, so a
     * subclass must match each one by name.
     */
    public final TextInputLayout firstNameLayout;


    public final TextInputLayout pincodeLayout;


    /**
     * Filled from textInputLayout2 in slot 8, between tv_last_name in slot 7 and et_last_name in
     * slot 9.
     */
    public final TextInputLayout lastNameLayout;


    /**
     * Filled from textInputLayout3 in slot 18.
     */
    public final TextInputLayout emailLayout;


    public final TextInputLayout textInputLayout4;


    /**
     * Filled from textInputLayout5 in slot 28.
     */
    public final TextInputLayout addressLayout;


    /**
     * Filled from textInputLayout6 in slot 31.
     */
    public final TextInputLayout localityLayout;


    public final TextInputLayout cityLayout;


    public final TextInputLayout stateLayout;


    public final TextInputLayout countryLayout;
    /**
     * The labels are declared in a different order from their slots. For example, addressText
     * comes from tv_address in slot 27 and addressDetailsText from tvAddressDetails in slot 26.
     */
    public final MaterialTextView addressText;
    public final MaterialTextView addressDetailsText;
    public final MaterialTextView cityText;
    public final MaterialTextView contactDetailsText;
    public final MaterialTextView countryText;
    public final MaterialTextView dobText;
    public final MaterialTextView emailText;
    public final MaterialTextView firstNameText;
    public final MaterialTextView genderText;
    public final MaterialTextView lastNameText;
    public final MaterialTextView localityText;
    /**
     * Filled from tv_password in slot 20. Unlike the other labels, it is named after its id.
     */
    public final MaterialTextView tvPassword;
    public final MaterialTextView personalDetailsText;
    /**
     * phoneCodeText is a plain TextView among the MaterialTextView labels.
     */
    public final TextView phoneCodeText;
    public final MaterialTextView pincodeText;
    /**
     * Filled from tvProfileEditMsg in slot 2, right after profileIcon.
     */
    public final MaterialTextView profileEditMessage;
    public final MaterialTextView stateText;
    public final AppCompatButton updateButton;

    /**
     * Forty-nine views follow the three ViewDataBinding arguments. Nine TextInputEditText, ten
     * TextInputLayout and sixteen MaterialTextView among them share types, so the compiler catches
     * few misorderings. A MaterialTextView is also accepted where a TextView parameter is
     * expected.
     */
    protected PatientProfileScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout layoutButtons, AppCompatButton cancelButton, TextInputEditText addressEditText, ClickToSelectEditText etCity, TextInputEditText countryEditText, TextView dobEditText, TextInputEditText etEmail, TextInputEditText firstNameEditText, TextInputEditText lastNameEditText, TextInputEditText localityEditText, TextInputEditText mobileEditText, TextInputEditText passwordEditText, TextInputEditText pincodeEditText, ClickToSelectEditText etState, ImageView profileIcon, ProgressBar progressBar, RelativeLayout progressContainer, RadioButton maleRadioButton, RadioButton femaleRadioButton, RadioGroup genderRadioGroup, RelativeLayout relativeLayout, TextInputLayout firstNameLayout, TextInputLayout pincodeLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputLayout textInputLayout4, TextInputLayout addressLayout, TextInputLayout localityLayout, TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout countryLayout, MaterialTextView addressText, MaterialTextView addressDetailsText, MaterialTextView cityText, MaterialTextView contactDetailsText, MaterialTextView countryText, MaterialTextView dobText, MaterialTextView emailText, MaterialTextView firstNameText, MaterialTextView genderText, MaterialTextView lastNameText, MaterialTextView localityText, MaterialTextView tvPassword, MaterialTextView personalDetailsText, TextView phoneCodeText, MaterialTextView pincodeText, MaterialTextView profileEditMessage, MaterialTextView stateText, AppCompatButton updateButton) {
        // The implementation passes 0 here, matching its onFieldChange, which handles no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in this constructor, or the class does
        // not compile. Removing a view therefore means editing the field, the parameter and this
        // line together.
        this.layoutButtons = layoutButtons;
        this.cancelButton = cancelButton;
        this.addressEditText = addressEditText;
        this.etCity = etCity;
        this.countryEditText = countryEditText;
        this.dobEditText = dobEditText;
        this.etEmail = etEmail;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.localityEditText = localityEditText;
        this.mobileEditText = mobileEditText;
        this.passwordEditText = passwordEditText;
        this.pincodeEditText = pincodeEditText;
        this.etState = etState;
        this.profileIcon = profileIcon;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.maleRadioButton = maleRadioButton;
        this.femaleRadioButton = femaleRadioButton;
        this.genderRadioGroup = genderRadioGroup;
        this.relativeLayout = relativeLayout;
        this.firstNameLayout = firstNameLayout;
        this.pincodeLayout = pincodeLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.textInputLayout4 = textInputLayout4;
        this.addressLayout = addressLayout;
        this.localityLayout = localityLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.countryLayout = countryLayout;
        this.addressText = addressText;
        this.addressDetailsText = addressDetailsText;
        this.cityText = cityText;
        this.contactDetailsText = contactDetailsText;
        this.countryText = countryText;
        this.dobText = dobText;
        this.emailText = emailText;
        this.firstNameText = firstNameText;
        this.genderText = genderText;
        this.lastNameText = lastNameText;
        this.localityText = localityText;
        this.tvPassword = tvPassword;
        this.personalDetailsText = personalDetailsText;
        this.phoneCodeText = phoneCodeText;
        this.pincodeText = pincodeText;
        this.profileEditMessage = profileEditMessage;
        this.stateText = stateText;
        // Filled from update_btn in slot 47. It is the last constructor argument, even though its
        // slot is not the last one.
        this.updateButton = updateButton;
    }
}
