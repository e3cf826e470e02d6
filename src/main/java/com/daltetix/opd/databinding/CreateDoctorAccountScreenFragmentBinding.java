/*
 * Holds the views of a sign-up form: eight entry fields, seven TextInputLayouts plus mobileLayout,
 * back and create buttons, two images, LinearLayout and RelativeLayout containers, and four text
 * views. The protected constructor takes the views in the same order the fields are declared. It
 * first passes the component, root and local field count to ViewDataBinding, then stores each view
 * into its public final field.
 */
package com.daltetix.opd.databinding;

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

public abstract class CreateDoctorAccountScreenFragmentBinding extends ViewDataBinding {
    public final AppCompatButton backButton;
    public final AppCompatButton createAccountButton;
    public final LinearLayout buttonLayout;
    public final CardView cardView;
    public final AppCompatEditText evParam1;
    public final AppCompatEditText evParam2;
    public final AppCompatEditText evParam3;
    public final AppCompatEditText evParam4;
    public final AppCompatEditText evParam5;
    public final AppCompatEditText evParam6;
    /**
     * This is a ClickToSelectEditText rather than an AppCompatEditText like the other seven entry
     * fields, so code that handles all eight alike has to account for its type.
     */
    public final ClickToSelectEditText evParam7;
    public final AppCompatEditText evParam8;
    /**
     * The paramLayout fields stop at 7 while the entry fields reach evParam8, and mobileLayout is
     * the eighth TextInputLayout.
     */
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
    /**
     * The four text views interleave with mobileLayout in the constructor (loginLabel,
     * mobileLayout, messageText, newUserLabel, termsText). The plain TextView and
     * AppCompatTextView types alternate among them.
     */
    public final TextView loginLabel;
    public final TextInputLayout mobileLayout;
    public final AppCompatTextView messageText;
    public final TextView newUserLabel;
    public final AppCompatTextView termsText;

    /**
     * There are thirty-two view parameters after obj, root and i. Long runs of one type, such as
     * six AppCompatEditText and seven TextInputLayout, mean a shifted argument compiles but binds
     * the wrong view; for example, passing the second field first stores it as evParam1.
     */
    protected CreateDoctorAccountScreenFragmentBinding(Object obj, View root, int i, AppCompatButton backButton, AppCompatButton createAccountButton, LinearLayout buttonLayout, CardView cardView, AppCompatEditText evParam1, AppCompatEditText evParam2, AppCompatEditText evParam3, AppCompatEditText evParam4, AppCompatEditText evParam5, AppCompatEditText evParam6, ClickToSelectEditText evParam7, AppCompatEditText evParam8, TextInputLayout paramLayout1, TextInputLayout paramLayout2, TextInputLayout paramLayout3, TextInputLayout paramLayout4, TextInputLayout paramLayout5, TextInputLayout paramLayout6, TextInputLayout paramLayout7, AppCompatImageView closeImage, AppCompatImageView titleImage, LinearLayout paramsLayout, LinearLayout userNameLayout, RelativeLayout loginLayout, RelativeLayout signUpLayout, LinearLayout termsLayout, RelativeLayout termsContainer, TextView loginLabel, TextInputLayout mobileLayout, AppCompatTextView messageText, TextView newUserLabel, AppCompatTextView termsText) {
        // The view fields are final and set only after this call returns, so the superclass
        // constructor sees all of them as null.
        super(obj, root, i);
        this.backButton = backButton;
        this.createAccountButton = createAccountButton;
        this.buttonLayout = buttonLayout;
        this.cardView = cardView;
        this.evParam1 = evParam1;
        this.evParam2 = evParam2;
        this.evParam3 = evParam3;
        this.evParam4 = evParam4;
        this.evParam5 = evParam5;
        this.evParam6 = evParam6;
        this.evParam7 = evParam7;
        this.evParam8 = evParam8;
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
