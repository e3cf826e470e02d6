/*
 * Populates an AddFamilyMemberFragment with an OyeHelpService and a ViewModelProvider.Factory. The
 * constructor stores one provider per field, and injectMembers resolves them and writes through
 * the two static setters, which also serve callers that already hold the values.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatInjector implements MembersInjector<AddFamilyMemberFragment> {
    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Parameters come service first, then factory, the reverse of DoctorDashboardInjector.
     */
    public ChatInjector(Provider<OyeHelpService> oyeHelpServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectHelpService(AddFamilyMemberFragment addFamilyMemberFragment, OyeHelpService oyeHelpService) {
        addFamilyMemberFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(AddFamilyMemberFragment addFamilyMemberFragment, ViewModelProvider.Factory viewModelFactory) {
        addFamilyMemberFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AddFamilyMemberFragment instance) {
        // The service is written before the factory; if the factory provider fails, the fragment
        // keeps only the service.
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
