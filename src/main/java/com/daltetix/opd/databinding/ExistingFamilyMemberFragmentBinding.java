/*
 * Gives a family member form typed access to its views. These cover name, mobile, OTP and relation
 * inputs, the buttons for sending, resending and verifying a code and for adding or cancelling,
 * progress views, and labels. Every public field is final and is set once in the protected
 * constructor, after ViewDataBinding has received the binding component, root view and local field
 * count. A subclass must therefore supply all twenty-two views in exactly the parameter order.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public abstract class ExistingFamilyMemberFragmentBinding extends ViewDataBinding {

    public final AppCompatButton addMemberButton;


    public final LinearLayout addUpdateCancelButtonLayout;


    public final AppCompatButton btvResendOTP;


    public final AppCompatButton cancelButton;


    /**
     * etMemberName and etOTP are AppCompatEditText, but etMobileNo in the slot between them is a
     * TextInputEditText, so the mobile field needs the Material type.
     */
    public final AppCompatEditText etMemberName;


    public final TextInputEditText etMobileNo;


    public final AppCompatEditText etOTP;


    public final ClickToSelectEditText etRelation;


    /**
     * progressIndicator and progressBar share a type, as do progressContainer and relProgressShowing.
     * Swapping either pair in the constructor call compiles without complaint.
     */
    public final ProgressBar progressIndicator;


    public final ProgressBar progressBar;


    public final RelativeLayout progressContainer;


    public final RelativeLayout relProgressShowing;


    /**
     * relationTextInputLayout (thirteenth view argument) and mobileInputLayout (sixteenth) are
     * both TextInputLayout, so swapping them compiles even though they are apart in the list.
     */
    public final TextInputLayout relationTextInputLayout;


    /**
     * resendVerifyButtonLayout and addUpdateCancelButtonLayout are both LinearLayout and can be
     * exchanged without a compile error.
     */
    public final LinearLayout resendVerifyButtonLayout;


    public final AppCompatButton sendVerificationCodeBtn;
    /**
     * mobileInputLayout is declared right after sendVerificationCodeBtn, matching its constructor
     * slot rather than sitting beside the other TextInputLayout.
     */
    public final TextInputLayout mobileInputLayout;
    /**
     * tvCounter is a plain TextView, while the other labels here are MaterialTextView.
     */
    public final TextView tvCounter;
    public final MaterialTextView tvMemberName;
    public final MaterialTextView mobileText;
    public final MaterialTextView profileEditMessage;
    public final MaterialTextView tvRelation;
    public final AppCompatButton verifyButton;

    /**
     * Five AppCompatButton arguments sit in view slots 1, 3, 4, 15 and 22, and four
     * MaterialTextView arguments fill slots 18 to 21 in a row. A misplaced button or label inside
     * either group compiles and wires a click or text to the wrong widget.
     */
    protected ExistingFamilyMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton addMemberButton, LinearLayout addUpdateCancelButtonLayout, AppCompatButton btvResendOTP, AppCompatButton cancelButton, AppCompatEditText etMemberName, TextInputEditText etMobileNo, AppCompatEditText etOTP, ClickToSelectEditText etRelation, ProgressBar progressIndicator, ProgressBar progressBar, RelativeLayout progressContainer, RelativeLayout relProgressShowing, TextInputLayout relationTextInputLayout, LinearLayout resendVerifyButtonLayout, AppCompatButton sendVerificationCodeBtn, TextInputLayout mobileInputLayout, TextView tvCounter, MaterialTextView tvMemberName, MaterialTextView mobileText, MaterialTextView profileEditMessage, MaterialTextView tvRelation, AppCompatButton verifyButton) {
        // ViewDataBinding must be initialised before the fields, as Java requires for a superclass
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMemberButton = addMemberButton;
        this.addUpdateCancelButtonLayout = addUpdateCancelButtonLayout;
        this.btvResendOTP = btvResendOTP;
        this.cancelButton = cancelButton;
        this.etMemberName = etMemberName;
        this.etMobileNo = etMobileNo;
        this.etOTP = etOTP;
        this.etRelation = etRelation;
        this.progressIndicator = progressIndicator;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.relProgressShowing = relProgressShowing;
        this.relationTextInputLayout = relationTextInputLayout;
        this.resendVerifyButtonLayout = resendVerifyButtonLayout;
        this.sendVerificationCodeBtn = sendVerificationCodeBtn;
        this.mobileInputLayout = mobileInputLayout;
        this.tvCounter = tvCounter;
        this.tvMemberName = tvMemberName;
        this.mobileText = mobileText;
        this.profileEditMessage = profileEditMessage;
        this.tvRelation = tvRelation;
        this.verifyButton = verifyButton;
    }
}
