package com.daltetix.opd.ui.activity;

import androidx.lifecycle.M;

import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Targets BasicInformationFragment. Both fields are assigned directly, so they must remain visible
 * within this package.
 */
public final class HelpRoomInjector implements b_2<BasicInformationFragment> {
    public static void injectViewModelFactory(BasicInformationFragment basicInformationFragment, M.b_2 viewModelFactory) {
        basicInformationFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(BasicInformationFragment basicInformationFragment, OyeHelpService oyeHelpService) {
        basicInformationFragment.oyeHelpService = oyeHelpService;
    }
}
