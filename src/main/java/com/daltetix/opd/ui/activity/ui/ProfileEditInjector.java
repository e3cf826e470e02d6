package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Targets PatientProfileEditScreen. Both fields are assigned as given, with no null check.
 */
public final class ProfileEditInjector implements b_2<PatientProfileEditScreen> {
    public static void injectViewModelFactory(PatientProfileEditScreen patientProfileEditScreen, M.b_2 viewModelFactory) {
        patientProfileEditScreen.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(PatientProfileEditScreen patientProfileEditScreen, OyeHelpService oyeHelpService) {
        patientProfileEditScreen.oyeHelpService = oyeHelpService;
    }
}
