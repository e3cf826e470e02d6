package com.daltetix.opd.binding;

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

/**
 * Views of the add-member form: entry fields, the send, resend and verify code buttons, and two
 * progress views with their containers. The subclass picks which inflated view fills each field.
 */
public abstract class AddMemberBaseBinding extends ViewDataBinding {

    public final AppCompatButton addMemberButton;


    public final LinearLayout addUpdateCancelLayout;


    public final AppCompatButton resendOtpButton;


    public final AppCompatButton cancelButton;


    public final AppCompatEditText memberNameEditText;


    public final TextInputEditText mobileNumberEditText;


    public final AppCompatEditText otpEditText;


    public final ClickToSelectEditText relationEditText;


    /**
     * progressIndicator and progressBar share a type, as do progressContainer and progressOverlay.
     * Swapping either pair in the constructor call compiles without complaint.
     */
    public final ProgressBar progressIndicator;


    public final ProgressBar progressBar;


    public final RelativeLayout progressContainer;


    public final RelativeLayout progressOverlay;


    public final TextInputLayout relationInputLayout;


    public final LinearLayout resendVerifyLayout;


    public final AppCompatButton sendVerificationCodeButton;
    public final TextInputLayout mobileInputLayout;
    /**
     * counterText is a plain TextView, while the other labels here are MaterialTextView.
     */
    public final TextView counterText;
    public final MaterialTextView memberNameText;
    public final MaterialTextView mobileText;
    public final MaterialTextView profileEditMessage;
    public final MaterialTextView relationText;
    public final AppCompatButton verifyButton;

    /**
     * Many neighbouring parameters share a type: four AppCompatButton, two AppCompatEditText, two
     * TextInputLayout and four MaterialTextView. Only this order, not the compiler, keeps each
     * view in the right field.
     */
    protected AddMemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton addMemberButton, LinearLayout addUpdateCancelLayout, AppCompatButton resendOtpButton, AppCompatButton cancelButton, AppCompatEditText memberNameEditText, TextInputEditText mobileNumberEditText, AppCompatEditText otpEditText, ClickToSelectEditText relationEditText, ProgressBar progressIndicator, ProgressBar progressBar, RelativeLayout progressContainer, RelativeLayout progressOverlay, TextInputLayout relationInputLayout, LinearLayout resendVerifyLayout, AppCompatButton sendVerificationCodeButton, TextInputLayout mobileInputLayout, TextView counterText, MaterialTextView memberNameText, MaterialTextView mobileText, MaterialTextView profileEditMessage, MaterialTextView relationText, AppCompatButton verifyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMemberButton = addMemberButton;
        this.addUpdateCancelLayout = addUpdateCancelLayout;
        this.resendOtpButton = resendOtpButton;
        this.cancelButton = cancelButton;
        this.memberNameEditText = memberNameEditText;
        this.mobileNumberEditText = mobileNumberEditText;
        this.otpEditText = otpEditText;
        this.relationEditText = relationEditText;
        this.progressIndicator = progressIndicator;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressOverlay = progressOverlay;
        this.relationInputLayout = relationInputLayout;
        this.resendVerifyLayout = resendVerifyLayout;
        this.sendVerificationCodeButton = sendVerificationCodeButton;
        this.mobileInputLayout = mobileInputLayout;
        this.counterText = counterText;
        this.memberNameText = memberNameText;
        this.mobileText = mobileText;
        this.profileEditMessage = profileEditMessage;
        this.relationText = relationText;
        this.verifyButton = verifyButton;
    }
}
