/*
 * Declares the abstract data-binding base for the family-member form, a ViewDataBinding whose
 * public final fields give direct access to the views of one layout. The only constructor is
 * protected, so instances come from a subclass, which must pass the views in this constructor's
 * parameter order. The first three arguments go unchanged to ViewDataBinding, and every later
 * argument is stored in the field of the same name. Since all fields are final, the references
 * stay fixed once construction ends.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

/**
 * Holds 45 view references for the member form, all final and set once by the constructor.
 */
public abstract class AddNewFamilyMemberFragmentBinding extends ViewDataBinding {
  public final AppCompatButton addMemberBtn;

  public final LinearLayout addUpdateCancelButtonLayout;

  public final AppCompatButton btvResendOTP;

  public final AppCompatButton btnEditAlt;

  public final LinearLayout createOPDLinearLayout;

  public final SwitchCompat createOPDSwitchCompat;

  public final MaterialTextView tvTitle;

  public final TextInputLayout emailTextInputLayout;

  /**
   * etDob is a plain TextView, not an edit field like its neighbours, so code that reads or edits
   * it must use the TextView type rather than TextInputEditText.
   */
  public final TextView etDob;

  public final TextInputEditText etEmail;

  public final TextInputEditText etFirstName;

  public final TextInputEditText etLastName;

  public final TextInputEditText etMobileNo;

  /**
   * Unlike etEmail to etPassword, this is an AppCompatEditText, not a TextInputEditText. Code that
   * handles all entry fields as TextInputEditText must treat it separately.
   */
  public final AppCompatEditText etOTP;

  public final TextInputEditText etPassword;

  /**
   * A ClickToSelectEditText, not a TextInputEditText, so it takes a different type from the other
   * entry fields.
   */
  public final ClickToSelectEditText etRelation;

  public final ImageView ivPhoto;

  /**
   * progress and progressBar are both ProgressBar and sit next to each other in the parameter
   * list, so passing them in swapped order compiles and binds each field to the other view.
   */
  public final ProgressBar progress;

  public final ProgressBar progressBar;

  /**
   * rlProgress (20th argument) and relProgressShowing (24th) share the RelativeLayout type, so the
   * compiler cannot tell them apart either.
   */
  public final RelativeLayout rlProgress;

  /**
   * radioButton and radioButton2 are also reachable directly, separate from their group radioGroup.
   */
  public final RadioButton radioButton;

  public final RadioButton radioButton2;

  public final RadioGroup radioGroup;

  public final RelativeLayout relProgressShowing;

  /**
   * tilFirst is the 25th argument and stands apart from tilSecond, tilThird, textInputLayout4 and
   * tilFifth, which are arguments 28 to 31; all five are TextInputLayout, so only position keeps
   * them distinct.
   */
  public final TextInputLayout tilFirst;

  public final LinearLayout resendVerifyButtonLayout;

  public final AppCompatButton sendVerificationCodeBtn;

  public final TextInputLayout tilSecond;

  public final TextInputLayout tilThird;

  public final TextInputLayout textInputLayout4;

  public final TextInputLayout tilFifth;

  public final MaterialTextView tvContactDetails;

  /**
   * tvCounter is a plain TextView, the 33rd argument, directly before the ten MaterialTextView
   * arguments; MaterialTextView extends TextView, so a view from that run would also fit this slot
   * without a compile error.
   */
  public final TextView tvCounter;

  public final MaterialTextView tvFieldOne;

  /**
   * tvEmail and tvMobile break the tvField numbering: they fill the second and sixth places of the
   * MaterialTextView run, so there is no tvFieldTwo or tvFieldSix.
   */
  public final MaterialTextView tvEmail;

  public final MaterialTextView tvFieldThree;

  public final MaterialTextView tvFieldFour;

  public final MaterialTextView tvFieldFive;

  public final MaterialTextView tvMobile;

  public final MaterialTextView tvFieldSeven;

  public final MaterialTextView tvFieldEight;

  public final MaterialTextView tvFieldNine;

  public final MaterialTextView tvFieldTen;

  /**
   * updateBtn and btnReset are the last two arguments and, like addMemberBtn, btvResendOTP,
   * btnEditAlt and sendVerificationCodeBtn, are AppCompatButton; six buttons share one type, so a
   * swap among them compiles.
   */
  public final AppCompatButton updateBtn;

  public final AppCompatButton btnReset;

  /**
   * Takes 45 view parameters after the three base arguments, matched by position. Runs of one type
   * are long: five TextInputEditText from etEmail to etLastName, etMobileNo and etPassword around
   * etOTP, and ten MaterialTextView from tvFieldOne to tvFieldTen. A swap within a run compiles
   * but binds the wrong view.
   */
  protected AddNewFamilyMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addMemberBtn, LinearLayout addUpdateCancelButtonLayout, AppCompatButton btvResendOTP,
      AppCompatButton btnEditAlt, LinearLayout createOPDLinearLayout, SwitchCompat createOPDSwitchCompat,
      MaterialTextView tvTitle, TextInputLayout emailTextInputLayout, TextView etDob,
      TextInputEditText etEmail, TextInputEditText etFirstName, TextInputEditText etLastName,
      TextInputEditText etMobileNo, AppCompatEditText etOTP, TextInputEditText etPassword,
      ClickToSelectEditText etRelation, ImageView ivPhoto, ProgressBar progress,
      ProgressBar progressBar, RelativeLayout rlProgress, RadioButton radioButton,
      RadioButton radioButton2, RadioGroup radioGroup, RelativeLayout relProgressShowing, TextInputLayout tilFirst,
      LinearLayout resendVerifyButtonLayout, AppCompatButton sendVerificationCodeBtn, TextInputLayout tilSecond,
      TextInputLayout tilThird, TextInputLayout textInputLayout4, TextInputLayout tilFifth,
      MaterialTextView tvContactDetails, TextView tvCounter, MaterialTextView tvFieldOne,
      MaterialTextView tvEmail, MaterialTextView tvFieldThree, MaterialTextView tvFieldFour,
      MaterialTextView tvFieldFive, MaterialTextView tvMobile, MaterialTextView tvFieldSeven,
      MaterialTextView tvFieldEight, MaterialTextView tvFieldNine, MaterialTextView tvFieldTen,
      AppCompatButton updateBtn, AppCompatButton btnReset) {
    // Java requires the super call first, so ViewDataBinding is set up with the component, root
    // and local field count before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once; dropping or duplicating one of these lines
    // stops the class from compiling.
    this.addMemberBtn = addMemberBtn;
    this.addUpdateCancelButtonLayout = addUpdateCancelButtonLayout;
    this.btvResendOTP = btvResendOTP;
    this.btnEditAlt = btnEditAlt;
    this.createOPDLinearLayout = createOPDLinearLayout;
    this.createOPDSwitchCompat = createOPDSwitchCompat;
    this.tvTitle = tvTitle;
    this.emailTextInputLayout = emailTextInputLayout;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNo = etMobileNo;
    this.etOTP = etOTP;
    this.etPassword = etPassword;
    this.etRelation = etRelation;
    this.ivPhoto = ivPhoto;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.relProgressShowing = relProgressShowing;
    this.tilFirst = tilFirst;
    this.resendVerifyButtonLayout = resendVerifyButtonLayout;
    this.sendVerificationCodeBtn = sendVerificationCodeBtn;
    this.tilSecond = tilSecond;
    this.tilThird = tilThird;
    this.textInputLayout4 = textInputLayout4;
    this.tilFifth = tilFifth;
    this.tvContactDetails = tvContactDetails;
    this.tvCounter = tvCounter;
    this.tvFieldOne = tvFieldOne;
    this.tvEmail = tvEmail;
    this.tvFieldThree = tvFieldThree;
    this.tvFieldFour = tvFieldFour;
    this.tvFieldFive = tvFieldFive;
    this.tvMobile = tvMobile;
    this.tvFieldSeven = tvFieldSeven;
    this.tvFieldEight = tvFieldEight;
    this.tvFieldNine = tvFieldNine;
    this.tvFieldTen = tvFieldTen;
    this.updateBtn = updateBtn;
    this.btnReset = btnReset;
  }
}
