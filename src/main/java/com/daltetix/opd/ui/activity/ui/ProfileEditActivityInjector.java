package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import c.b_2;

public final class ProfileEditActivityInjector implements b_2<PatientProfileScreenEditActivity> {
    /**
     * Overwrites the activity's factory field directly, and null is not rejected.
     */
    public static void injectViewModelFactory(PatientProfileScreenEditActivity patientProfileScreenEditActivity, M.b_2 viewModelFactory) {
        patientProfileScreenEditActivity.viewModelFactory = viewModelFactory;
    }
}
