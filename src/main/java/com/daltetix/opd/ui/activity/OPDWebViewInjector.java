package com.daltetix.opd.ui.activity;

import androidx.lifecycle.M;

import c.b_2;

public final class OPDWebViewInjector implements b_2<OPDWebViewActivity> {
    /**
     * Overwrites any factory already set, and no null check is made.
     */
    public static void injectViewModelFactory(OPDWebViewActivity oPDWebViewActivity, M.b_2 viewModelFactory) {
        oPDWebViewActivity.viewModelFactory = viewModelFactory;
    }
}
