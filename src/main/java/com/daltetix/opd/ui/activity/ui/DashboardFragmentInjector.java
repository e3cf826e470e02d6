package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import c.b_2;

public final class DashboardFragmentInjector implements b_2<DashboardFragment> {
    /**
     * Direct field write, so the fragment field must not be private.
     */
    public static void injectViewModelFactory(DashboardFragment dashboardFragment, M.b_2 viewModelFactory) {
        dashboardFragment.viewModelFactory = viewModelFactory;
    }
}
