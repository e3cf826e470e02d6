package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Targets AddFamilyMemberFragment. The two writes are independent and may run in either order.
 */
public final class ChatInjector implements b_2<AddFamilyMemberFragment> {
    public static void injectHelpService(AddFamilyMemberFragment addFamilyMemberFragment, OyeHelpService oyeHelpService) {
        addFamilyMemberFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(AddFamilyMemberFragment addFamilyMemberFragment, M.b_2 viewModelFactory) {
        addFamilyMemberFragment.viewModelFactory = viewModelFactory;
    }
}
