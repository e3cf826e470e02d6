package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Sets the view model factory and service on the fragment by direct assignment. Neither value is
 * checked for null.
 */
public final class ExistingFamilyMemberFragmentInjector implements b_2<ExistingFamilyMemberFragment> {
    public static void injectViewModelFactory(ExistingFamilyMemberFragment existingFamilyMemberFragment, M.b_2 viewModelFactory) {
        existingFamilyMemberFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(ExistingFamilyMemberFragment existingFamilyMemberFragment, OyeHelpService oyeHelpService) {
        existingFamilyMemberFragment.oyeHelpService = oyeHelpService;
    }
}
