/*
 * Holds the views of an upload form as public final fields: a ConstraintLayout root, a button row,
 * two chips, a report-type view and a Material text view. The protected constructor passes the
 * first three arguments to ViewDataBinding and then stores each view once.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class AddNewPrescriptionFragmentBinding extends ViewDataBinding {

    public final LinearLayout buttonLayout;

    public final Chip cancelButton;

    public final View reportTypeLayout;

    public final ConstraintLayout rootLayout;

    public final Chip uploadBtn;

    public final MaterialTextView uploadPrescriptionText;

    /**
     * The two Chip parameters are distinguished only by position: the first becomes cancelButton
     * and the second becomes uploadBtn.
     */
    protected AddNewPrescriptionFragmentBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, LinearLayout linearLayout, Chip chip, View view2, Chip chip2, MaterialTextView materialTextView) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.buttonLayout = linearLayout;
        this.cancelButton = chip;
        this.reportTypeLayout = view2;
        this.uploadBtn = chip2;
        this.uploadPrescriptionText = materialTextView;
    }
}
