package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Three independent field writes on PatientProfileViewFragment. They can run in any order, and
 * each overwrites the previous value, null included.
 */
public final class WebBridgeInjector implements b_2<PatientProfileViewFragment> {
    public static void injectAppConfig(PatientProfileViewFragment patientProfileViewFragment, AppExecutors appExecutors) {
        patientProfileViewFragment.appExecutors = appExecutors;
    }

    public static void injectHelpService(PatientProfileViewFragment patientProfileViewFragment, OyeHelpService oyeHelpService) {
        patientProfileViewFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(PatientProfileViewFragment patientProfileViewFragment, M.b_2 viewModelFactory) {
        patientProfileViewFragment.viewModelFactory = viewModelFactory;
    }
}
