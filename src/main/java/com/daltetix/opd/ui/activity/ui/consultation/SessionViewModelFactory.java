/*
 * Builds ConsultationViewModel objects from an OyeHelpService held by the stored provider; get()
 * delegates to newInstance, which resolves the provider and calls the constructor.
 */
package com.daltetix.opd.ui.activity.ui.consultation;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionViewModelFactory implements Factory<ConsultationViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public SessionViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ConsultationViewModel get() {
        return newInstance(serviceProvider);
    }

    public static SessionViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new SessionViewModelFactory(serviceProvider);
    }

    /**
     * The provider is read on every call and a new view model is constructed each time, so two
     * get() calls never return the same instance.
     */
    public static ConsultationViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new ConsultationViewModel(serviceProvider.get());
    }
}
