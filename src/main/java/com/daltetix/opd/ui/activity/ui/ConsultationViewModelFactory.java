/*
 * Makes DoctorViewModel instances: get() passes the held OyeHelpService provider to newInstance,
 * which fetches the service and constructs the view model with it.
 */
package com.daltetix.opd.ui.activity.ui;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultationViewModelFactory implements Factory<DoctorViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public ConsultationViewModelFactory(Provider<OyeHelpService> provider) {
        this.serviceProvider = provider;
    }

    /**
     * Equivalent to calling the constructor; both keep the provider unresolved until a view model
     * is requested.
     */
    public static ConsultationViewModelFactory create(Provider<OyeHelpService> provider) {
        return new ConsultationViewModelFactory(provider);
    }

    public static DoctorViewModel newInstance(Provider<OyeHelpService> provider) {
        return new DoctorViewModel(provider.get());
    }

    @Override
    public DoctorViewModel get() {
        return newInstance(this.serviceProvider);
    }
}
