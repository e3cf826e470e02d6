package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

/**
 * Holds the views of the sign-up form. Every field is final and is set only in the constructor.
 */
public abstract class SignUpFormBindingBase extends ViewDataBinding {
    public final AppCompatButton backButton;
    public final AppCompatButton createAccountButton;
    public final LinearLayout buttonLayout;
    public final CardView cardView;
    public final AppCompatEditText param1Input;
    public final AppCompatEditText param2Input;
    public final AppCompatEditText param3Input;
    public final AppCompatEditText param4Input;
    public final AppCompatEditText param5Input;
    public final AppCompatEditText param6Input;
    /**
     * Only the seventh input is a ClickToSelectEditText, so the view passed here must be of that
     * type.
     */
    public final ClickToSelectEditText param7Input;
    public final AppCompatEditText param8Input;
    public final TextInputLayout paramLayout1;
    public final TextInputLayout paramLayout2;
    public final TextInputLayout paramLayout3;
    public final TextInputLayout paramLayout4;
    public final TextInputLayout paramLayout5;
    public final TextInputLayout paramLayout6;
    public final TextInputLayout paramLayout7;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView titleImage;
    public final LinearLayout paramsLayout;
    public final LinearLayout userNameLayout;
    public final RelativeLayout loginLayout;
    public final RelativeLayout signUpLayout;
    public final LinearLayout termsLayout;
    public final RelativeLayout termsContainer;
    public final TextView loginLabel;
    /**
     * The one TextInputLayout outside the numbered paramLayout set.
     */
    public final TextInputLayout mobileLayout;
    public final AppCompatTextView messageText;
    public final TextView newUserLabel;
    public final AppCompatTextView termsText;

    /**
     * Parameters are positional and many share a type: eight inputs, eight TextInputLayouts, two
     * buttons, four LinearLayouts and several text views. A caller that shifts one argument still
     * compiles but puts views in the wrong fields. Keep every caller in this exact order when a
     * view is added or removed.
     */
    protected SignUpFormBindingBase(Object obj, View root, int i, AppCompatButton backButton, AppCompatButton createAccountButton, LinearLayout buttonLayout, CardView cardView, AppCompatEditText param1Input, AppCompatEditText param2Input, AppCompatEditText param3Input, AppCompatEditText param4Input, AppCompatEditText param5Input, AppCompatEditText param6Input, ClickToSelectEditText param7Input, AppCompatEditText param8Input, TextInputLayout paramLayout1, TextInputLayout paramLayout2, TextInputLayout paramLayout3, TextInputLayout paramLayout4, TextInputLayout paramLayout5, TextInputLayout paramLayout6, TextInputLayout paramLayout7, AppCompatImageView closeImage, AppCompatImageView titleImage, LinearLayout paramsLayout, LinearLayout userNameLayout, RelativeLayout loginLayout, RelativeLayout signUpLayout, LinearLayout termsLayout, RelativeLayout termsContainer, TextView loginLabel, TextInputLayout mobileLayout, AppCompatTextView messageText, TextView newUserLabel, AppCompatTextView termsText) {
        super(obj, root, i);
        this.backButton = backButton;
        this.createAccountButton = createAccountButton;
        this.buttonLayout = buttonLayout;
        this.cardView = cardView;
        this.param1Input = param1Input;
        this.param2Input = param2Input;
        this.param3Input = param3Input;
        this.param4Input = param4Input;
        this.param5Input = param5Input;
        this.param6Input = param6Input;
        this.param7Input = param7Input;
        this.param8Input = param8Input;
        this.paramLayout1 = paramLayout1;
        this.paramLayout2 = paramLayout2;
        this.paramLayout3 = paramLayout3;
        this.paramLayout4 = paramLayout4;
        this.paramLayout5 = paramLayout5;
        this.paramLayout6 = paramLayout6;
        this.paramLayout7 = paramLayout7;
        this.closeImage = closeImage;
        this.titleImage = titleImage;
        this.paramsLayout = paramsLayout;
        this.userNameLayout = userNameLayout;
        this.loginLayout = loginLayout;
        this.signUpLayout = signUpLayout;
        this.termsLayout = termsLayout;
        this.termsContainer = termsContainer;
        this.loginLabel = loginLabel;
        this.mobileLayout = mobileLayout;
        this.messageText = messageText;
        this.newUserLabel = newUserLabel;
        this.termsText = termsText;
    }
}
