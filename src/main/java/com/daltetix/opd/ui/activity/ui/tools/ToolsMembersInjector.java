/*
 * Fills the oyeHelpService and viewModelFactory fields of an existing ToolsFragment from two
 * providers held since construction. injectMembers reads both and routes each value through its
 * static setter, which can also be called alone to set one field.
 */
package com.daltetix.opd.ui.activity.ui.tools;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ToolsMembersInjector implements MembersInjector<ToolsFragment> {
    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ToolsMembersInjector(Provider<OyeHelpService> oyeHelpServiceProvider,
                                Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * No null check on the service.
     */
    public static void injectHelpService(ToolsFragment instance, OyeHelpService oyeHelpService) {
        instance.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(ToolsFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ToolsFragment instance) {
        // Service before factory; if the factory provider throws, the service field is already
        // assigned.
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
