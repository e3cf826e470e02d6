/*
 * Holds the views of a report upload form: a root and button row, cancel and upload chips, a radio
 * group with two radio buttons, two report-type views and two Material text views. The protected
 * constructor hands the first three arguments to ViewDataBinding and then assigns every field
 * once, and because the fields are public final, callers read the views directly.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class AddNewReportFragmentBinding extends ViewDataBinding {

    public final LinearLayout buttonLayout;

    public final Chip cancelChip;

    public final RadioButton rbPrescription;

    public final RadioGroup genderGroup;

    public final LinearLayout genderLayout;

    public final MaterialTextView genderText;

    public final RadioButton rbLabReport;

    public final ConstraintLayout rootLayout;

    public final Chip uploadBtn;

    public final MaterialTextView relationText;

    /**
     * These two fields are declared together but set from separate arguments. The first View
     * parameter goes to layoutReportTypeLabReport and the second goes to
     * layoutReportTypePrescription.
     */
    public final View layoutReportTypeLabReport, layoutReportTypePrescription;

    /**
     * Arguments do not follow field order. The fifth argument becomes relationText and the last
     * becomes genderText. The first Chip is cancelChip and the second is uploadBtn, and the two
     * dividers come between the text and the radio buttons.
     */
    protected AddNewReportFragmentBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, LinearLayout linearLayout, Chip chip, LinearLayout linearLayout2, MaterialTextView materialTextView, View layoutReportTypeLabReport, View layoutReportTypePrescription, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, Chip chip2, MaterialTextView materialTextView2) {
        // Assignment is by type and position. The first MaterialTextView argument becomes
        // relationText and the last becomes genderText, and the first RadioButton becomes
        // rbLabReport and the second rbPrescription, so swapping same-typed arguments still
        // compiles but stores the wrong view.
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.buttonLayout = linearLayout;
        this.cancelChip = chip;
        this.genderLayout = linearLayout2;
        this.relationText = materialTextView;
        this.layoutReportTypeLabReport = layoutReportTypeLabReport;
        this.layoutReportTypePrescription = layoutReportTypePrescription;
        this.rbLabReport = radioButton;
        this.rbPrescription = radioButton2;
        this.genderGroup = radioGroup;
        this.uploadBtn = chip2;
        this.genderText = materialTextView2;
    }
}
