/*
 * Sets the viewModelFactory of a PatientProfileScreenEditActivity: the constructor stores a
 * provider, and injectMembers resolves it and passes the factory to injectViewModelFactory, which
 * assigns the field directly.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileEditActivityInjector implements MembersInjector<PatientProfileScreenEditActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProfileEditActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(PatientProfileScreenEditActivity patientProfileScreenEditActivity, ViewModelProvider.Factory viewModelFactory) {
        patientProfileScreenEditActivity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(PatientProfileScreenEditActivity instance) {
        // Calling this more than once asks the provider again and replaces the stored factory each
        // time.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
