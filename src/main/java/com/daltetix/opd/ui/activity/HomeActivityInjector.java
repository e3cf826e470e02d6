package com.daltetix.opd.ui.activity;

import androidx.lifecycle.M;

import c.b_2;

public final class HomeActivityInjector implements b_2<HomeActivity> {
    /**
     * Writes the field directly, so it must stay non-private in HomeActivity.
     */
    public static void injectViewModelFactory(HomeActivity homeActivity, M.b_2 viewModelFactory) {
        homeActivity.viewModelFactory = viewModelFactory;
    }
}
