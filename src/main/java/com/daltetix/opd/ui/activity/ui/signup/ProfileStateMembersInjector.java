/*
 * Sets the viewModelFactory field of a CreateDoctorAccountFragment built elsewhere; the provider
 * from the constructor is read once per injectMembers call.
 */
package com.daltetix.opd.ui.activity.ui.signup;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileStateMembersInjector implements MembersInjector<CreateDoctorAccountFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProfileStateMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(CreateDoctorAccountFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(CreateDoctorAccountFragment instance) {
        // Calling injectMembers a second time fetches again and overwrites the field with whatever
        // the provider returns then.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
