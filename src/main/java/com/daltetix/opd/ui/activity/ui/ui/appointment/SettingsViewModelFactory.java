/*
 * Builds AppointmentViewModel objects around an OyeHelpService from the stored provider; get()
 * forwards to newInstance and create() only wraps the provider.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SettingsViewModelFactory implements Factory<AppointmentViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public SettingsViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AppointmentViewModel get() {
        return newInstance(serviceProvider);
    }

    public static SettingsViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new SettingsViewModelFactory(serviceProvider);
    }

    /**
     * Fetches the service and constructs a new view model on every call, so nothing is shared
     * between get() results.
     */
    public static AppointmentViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new AppointmentViewModel(serviceProvider.get());
    }
}
