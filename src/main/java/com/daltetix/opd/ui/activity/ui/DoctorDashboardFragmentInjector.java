package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import c.b_2;

public final class DoctorDashboardFragmentInjector implements b_2<DoctorDashboardFragment> {
    /**
     * Direct assignment, so DoctorDashboardFragment.viewModelFactory must stay non-private.
     */
    public static void injectViewModelFactory(DoctorDashboardFragment doctorDashboardFragment, M.b_2 viewModelFactory) {
        doctorDashboardFragment.viewModelFactory = viewModelFactory;
    }
}
