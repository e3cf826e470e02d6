/*
 * Sets the two injected fields of a DoctorProfileViewFragment, its view-model factory and its
 * OyeHelpService, from providers held since construction. injectMembers pulls one value from each
 * provider and hands it to the matching static setter, which other code can also call directly.
 */
package com.daltetix.opd.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DoctorDashboardInjector implements MembersInjector<DoctorProfileViewFragment> {
    /**
     * Queried once per injectMembers call, so the provider's own scoping decides whether fragments
     * share one factory.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    public DoctorDashboardInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    public static void injectViewModelFactory(DoctorProfileViewFragment doctorProfileViewFragment, ViewModelProvider.Factory viewModelFactory) {
        doctorProfileViewFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(DoctorProfileViewFragment doctorProfileViewFragment, OyeHelpService oyeHelpService) {
        doctorProfileViewFragment.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(DoctorProfileViewFragment instance) {
        // The factory goes in first; if the service provider then throws, the fragment is left
        // with only this field set.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
    }
}
