/*
 * Produces DoctorAccountViewModel instances: create() wraps an OyeHelpService provider, and each
 * get() goes through newInstance, which fetches the service and builds a new view model.
 */
package com.daltetix.opd.ui.activity;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSessionFactory implements Factory<DoctorAccountViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public HelpSessionFactory(Provider<OyeHelpService> provider) {
        this.serviceProvider = provider;
    }

    public static HelpSessionFactory create(Provider<OyeHelpService> provider) {
        return new HelpSessionFactory(provider);
    }

    public static DoctorAccountViewModel newInstance(Provider<OyeHelpService> provider) {
        // A fresh view model is constructed on every call; only the provider decides whether the
        // service inside is shared.
        return new DoctorAccountViewModel(provider.get());
    }

    @Override
    public DoctorAccountViewModel get() {
        return newInstance(this.serviceProvider);
    }
}
