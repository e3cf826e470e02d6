package com.daltetix.opd.ui.activity;

import androidx.lifecycle.M;

import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Each method sets one field of the fragment directly. The calls can run in either order, and null
 * is not rejected.
 */
public final class DoctorDashboardInjector implements b_2<DoctorProfileViewFragment> {
    public static void injectViewModelFactory(DoctorProfileViewFragment doctorProfileViewFragment, M.b_2 viewModelFactory) {
        doctorProfileViewFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(DoctorProfileViewFragment doctorProfileViewFragment, OyeHelpService oyeHelpService) {
        doctorProfileViewFragment.oyeHelpService = oyeHelpService;
    }
}
