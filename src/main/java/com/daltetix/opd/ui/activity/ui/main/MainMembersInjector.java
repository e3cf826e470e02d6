/*
 * Assigns the viewModelFactory field of an existing InformationCenterDetailFragment from a
 * provider kept since construction; the provider is read only when injectMembers runs.
 */
package com.daltetix.opd.ui.activity.ui.main;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainMembersInjector implements MembersInjector<InformationCenterDetailFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The static form sets the field from a given value without touching the provider, and does no
     * null check.
     */
    public static void injectViewModelFactory(InformationCenterDetailFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(InformationCenterDetailFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
