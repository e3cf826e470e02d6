/*
 * Fills the viewModelFactory field of a DoctorDashboardFragment from the provider kept since
 * construction; injectMembers fetches the factory and passes it to the static setter.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DoctorDashboardFragmentInjector implements MembersInjector<DoctorDashboardFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DoctorDashboardFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(DoctorDashboardFragment doctorDashboardFragment, ViewModelProvider.Factory viewModelFactory) {
        // Overwrites any existing value, and stores null unchanged if given null.
        doctorDashboardFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DoctorDashboardFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
