package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

/**
 * Each of the three methods writes one field directly, so viewModelFactory, appExecutors and
 * oyeHelpService must stay accessible from this package.
 */
public final class FamilyPermissionFragmentInjector implements b_2<FamilyPermissionFragment> {
    public static void injectViewModelFactory(FamilyPermissionFragment familyPermissionFragment, M.b_2 viewModelFactory) {
        familyPermissionFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppConfig(FamilyPermissionFragment familyPermissionFragment, AppExecutors appExecutors) {
        familyPermissionFragment.appExecutors = appExecutors;
    }

    public static void injectHelpService(FamilyPermissionFragment familyPermissionFragment, OyeHelpService oyeHelpService) {
        familyPermissionFragment.oyeHelpService = oyeHelpService;
    }
}
