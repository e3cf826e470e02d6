/*
 * Supplies an ExistingFamilyMemberFragment with a ViewModelProvider.Factory and an OyeHelpService.
 * injectMembers reads each stored provider once and passes the values to the two static setters,
 * factory first.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExistingFamilyMemberFragmentInjector implements MembersInjector<ExistingFamilyMemberFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers runs.
     */
    public ExistingFamilyMemberFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    public static void injectViewModelFactory(ExistingFamilyMemberFragment existingFamilyMemberFragment, ViewModelProvider.Factory viewModelFactory) {
        existingFamilyMemberFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(ExistingFamilyMemberFragment existingFamilyMemberFragment, OyeHelpService oyeHelpService) {
        // Replaces whatever service the fragment held before, null included.
        existingFamilyMemberFragment.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(ExistingFamilyMemberFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // If this provider fails, the factory written on the line above stays set.
        injectHelpService(instance, oyeHelpServiceProvider.get());
    }
}
