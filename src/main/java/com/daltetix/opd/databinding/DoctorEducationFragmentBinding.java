/*
 * An abstract data-binding holder with ten TextInputEditText fields. Its constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then stores each view under
 * the parameter of the same name, after which no field can be reassigned.
 */
package com.daltetix.opd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the doctor's education and registration page: ten read-only text fields.
 */
public abstract class DoctorEducationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText collegeName;

    @NonNull
    public final TextInputEditText degreeName;

    /**
     * etExpMonths comes before etExpYears in the parameter list, so a caller that writes years
     * before months swaps the two without a compile error.
     */
    @NonNull
    public final TextInputEditText etExpMonths;

    @NonNull
    public final TextInputEditText etExpYears;

    @NonNull
    public final TextInputEditText etRcDes;

    @NonNull
    public final TextInputEditText etSkills;

    @NonNull
    public final TextInputEditText etValidUpto;

    @NonNull
    public final TextInputEditText passingYear;

    @NonNull
    public final TextInputEditText regNo;

    @NonNull
    public final TextInputEditText speciality;

    /**
     * All ten view parameters share one type, so any reordering still compiles and arguments must
     * follow this exact order.
     */
    protected DoctorEducationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText collegeName, TextInputEditText degreeName, TextInputEditText etExpMonths,
            TextInputEditText etExpYears, TextInputEditText etRcDes, TextInputEditText etSkills,
            TextInputEditText etValidUpto, TextInputEditText passingYear, TextInputEditText regNo,
            TextInputEditText speciality) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collegeName = collegeName;
        this.degreeName = degreeName;
        this.etExpMonths = etExpMonths;
        this.etExpYears = etExpYears;
        this.etRcDes = etRcDes;
        this.etSkills = etSkills;
        this.etValidUpto = etValidUpto;
        this.passingYear = passingYear;
        this.regNo = regNo;
        this.speciality = speciality;
    }
}
