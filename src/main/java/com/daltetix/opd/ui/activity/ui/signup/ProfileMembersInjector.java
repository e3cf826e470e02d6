/*
 * Assigns the viewModelFactory field of an existing CreateAccountFragment, fetching the value from
 * the stored provider only when injectMembers runs.
 */
package com.daltetix.opd.ui.activity.ui.signup;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileMembersInjector implements MembersInjector<CreateAccountFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProfileMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static setter that bypasses the provider; it stores the given factory as is, including null.
     */
    public static void injectViewModelFactory(CreateAccountFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(CreateAccountFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
