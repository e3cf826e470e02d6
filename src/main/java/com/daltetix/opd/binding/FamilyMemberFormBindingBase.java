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
public abstract class FamilyMemberFormBindingBase extends ViewDataBinding {
  public final AppCompatButton btnSave;

  public final LinearLayout llButtons;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnEditAlt;

  public final LinearLayout llDetails;

  public final SwitchCompat switchActiveForm;

  public final MaterialTextView tvTitle;

  public final TextInputLayout tilName;

  public final TextView tvLabel;

  public final TextInputEditText etFirst;

  public final TextInputEditText etSecond;

  public final TextInputEditText etThird;

  public final TextInputEditText etFourth;

  /**
   * Unlike etFirst to etFifth, this is an AppCompatEditText, not a TextInputEditText. Code that
   * handles all entry fields as TextInputEditText must treat it separately.
   */
  public final AppCompatEditText etLegacy;

  public final TextInputEditText etFifth;

  /**
   * A ClickToSelectEditText, not a TextInputEditText, so it takes a different type from the other
   * entry fields.
   */
  public final ClickToSelectEditText etLocation;

  public final ImageView ivPhoto;

  public final ProgressBar progressBar;

  public final ProgressBar progressBarSecondary;

  public final RelativeLayout rlProgress;

  /**
   * rbYes and rbNo are also reachable directly, separate from their group rgOptions.
   */
  public final RadioButton rbYes;

  public final RadioButton rbNo;

  public final RadioGroup rgOptions;

  public final RelativeLayout rlOptions;

  public final TextInputLayout tilFirst;

  public final LinearLayout llExtra;

  public final AppCompatButton btnExtra;

  public final TextInputLayout tilSecond;

  public final TextInputLayout tilThird;

  public final TextInputLayout tilFourth;

  public final TextInputLayout tilFifth;

  public final MaterialTextView tvHeader;

  public final TextView tvHint;

  public final MaterialTextView tvFieldOne;

  public final MaterialTextView tvFieldTwo;

  public final MaterialTextView tvFieldThree;

  public final MaterialTextView tvFieldFour;

  public final MaterialTextView tvFieldFive;

  public final MaterialTextView tvFieldSix;

  public final MaterialTextView tvFieldSeven;

  public final MaterialTextView tvFieldEight;

  public final MaterialTextView tvFieldNine;

  public final MaterialTextView tvFieldTen;

  public final AppCompatButton btnSubmit;

  public final AppCompatButton btnReset;

  /**
   * Takes 45 view parameters after the three base arguments, matched by position. Runs of one type
   * are long: five TextInputEditText from etFirst to etThird, etFourth and etFifth around
   * etLegacy, and ten MaterialTextView from tvFieldOne to tvFieldTen. A swap within a run compiles
   * but binds the wrong view.
   */
  protected FamilyMemberFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, LinearLayout llButtons, AppCompatButton btnCancel,
      AppCompatButton btnEditAlt, LinearLayout llDetails, SwitchCompat switchActiveForm,
      MaterialTextView tvTitle, TextInputLayout tilName, TextView tvLabel,
      TextInputEditText etFirst, TextInputEditText etSecond, TextInputEditText etThird,
      TextInputEditText etFourth, AppCompatEditText etLegacy, TextInputEditText etFifth,
      ClickToSelectEditText etLocation, ImageView ivPhoto, ProgressBar progressBar,
      ProgressBar progressBarSecondary, RelativeLayout rlProgress, RadioButton rbYes,
      RadioButton rbNo, RadioGroup rgOptions, RelativeLayout rlOptions, TextInputLayout tilFirst,
      LinearLayout llExtra, AppCompatButton btnExtra, TextInputLayout tilSecond,
      TextInputLayout tilThird, TextInputLayout tilFourth, TextInputLayout tilFifth,
      MaterialTextView tvHeader, TextView tvHint, MaterialTextView tvFieldOne,
      MaterialTextView tvFieldTwo, MaterialTextView tvFieldThree, MaterialTextView tvFieldFour,
      MaterialTextView tvFieldFive, MaterialTextView tvFieldSix, MaterialTextView tvFieldSeven,
      MaterialTextView tvFieldEight, MaterialTextView tvFieldNine, MaterialTextView tvFieldTen,
      AppCompatButton btnSubmit, AppCompatButton btnReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.llButtons = llButtons;
    this.btnCancel = btnCancel;
    this.btnEditAlt = btnEditAlt;
    this.llDetails = llDetails;
    this.switchActiveForm = switchActiveForm;
    this.tvTitle = tvTitle;
    this.tilName = tilName;
    this.tvLabel = tvLabel;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.etFourth = etFourth;
    this.etLegacy = etLegacy;
    this.etFifth = etFifth;
    this.etLocation = etLocation;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.rlProgress = rlProgress;
    this.rbYes = rbYes;
    this.rbNo = rbNo;
    this.rgOptions = rgOptions;
    this.rlOptions = rlOptions;
    this.tilFirst = tilFirst;
    this.llExtra = llExtra;
    this.btnExtra = btnExtra;
    this.tilSecond = tilSecond;
    this.tilThird = tilThird;
    this.tilFourth = tilFourth;
    this.tilFifth = tilFifth;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.tvFieldOne = tvFieldOne;
    this.tvFieldTwo = tvFieldTwo;
    this.tvFieldThree = tvFieldThree;
    this.tvFieldFour = tvFieldFour;
    this.tvFieldFive = tvFieldFive;
    this.tvFieldSix = tvFieldSix;
    this.tvFieldSeven = tvFieldSeven;
    this.tvFieldEight = tvFieldEight;
    this.tvFieldNine = tvFieldNine;
    this.tvFieldTen = tvFieldTen;
    this.btnSubmit = btnSubmit;
    this.btnReset = btnReset;
  }
}
