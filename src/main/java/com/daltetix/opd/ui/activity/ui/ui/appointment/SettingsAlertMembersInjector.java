/*
 * Injects executors and a view-model factory into an existing AppointmentStep2Fragment, taking
 * both from providers stored by the constructor. Providers are read only inside injectMembers; the
 * static setters each do one field assignment and work without them.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsAlertMembersInjector implements MembersInjector<AppointmentStep2Fragment> {
    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SettingsAlertMembersInjector(Provider<AppExecutors> appExecutorsProvider,
                                        Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Stores null if given null.
     */
    public static void injectSession(AppointmentStep2Fragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectViewModelFactory(AppointmentStep2Fragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AppointmentStep2Fragment instance) {
        // Executors are fetched and set before the factory, so a failure in the factory provider
        // leaves appExecutors already assigned.
        injectSession(instance, appExecutorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
