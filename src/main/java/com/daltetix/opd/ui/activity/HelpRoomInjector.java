/*
 * Fills a BasicInformationFragment's viewModelFactory and oyeHelpService fields from two providers
 * supplied at construction. injectMembers reads each provider once per call and routes the values
 * through the static setters, which write the fields directly, so those fields cannot be private.
 */
package com.daltetix.opd.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HelpRoomInjector implements MembersInjector<BasicInformationFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    public HelpRoomInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    public static void injectViewModelFactory(BasicInformationFragment basicInformationFragment, ViewModelProvider.Factory viewModelFactory) {
        basicInformationFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns the argument as given, with no null check, replacing any earlier service.
     */
    public static void injectHelpService(BasicInformationFragment basicInformationFragment, OyeHelpService oyeHelpService) {
        basicInformationFragment.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(BasicInformationFragment instance) {
        // The view-model factory is set before the service; a failure in the second provider
        // leaves the first field already written.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
    }
}
