/*
 * Sets a DashboardFragment's viewModelFactory from a provider held by the injector; injectMembers
 * resolves the provider and delegates to the static injectViewModelFactory, which assigns the
 * field.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DashboardFragmentInjector implements MembersInjector<DashboardFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DashboardFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(DashboardFragment dashboardFragment, ViewModelProvider.Factory viewModelFactory) {
        dashboardFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        // One get() per injection; injecting again replaces the earlier factory with the
        // provider's next value.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
