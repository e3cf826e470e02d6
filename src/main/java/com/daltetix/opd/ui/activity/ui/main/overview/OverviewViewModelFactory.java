/*
 * Produces CancelViewModel objects that need both an OyeHelpService and the Application, each
 * fetched from its own provider. get() forwards both providers to newInstance, and create() only
 * stores them.
 */
package com.daltetix.opd.ui.activity.ui.main.overview;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OverviewViewModelFactory implements Factory<CancelViewModel> {
    private final Provider<OyeHelpService> serviceProvider;
    private final Provider<Application> applicationProvider;

    public OverviewViewModelFactory(Provider<OyeHelpService> serviceProvider, Provider<Application> applicationProvider) {
        this.serviceProvider = serviceProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CancelViewModel get() {
        return newInstance(serviceProvider, applicationProvider);
    }

    public static OverviewViewModelFactory create(Provider<OyeHelpService> serviceProvider, Provider<Application> applicationProvider) {
        return new OverviewViewModelFactory(serviceProvider, applicationProvider);
    }

    /**
     * Resolves the service before the application, since Java evaluates arguments left to right,
     * then calls the constructor; every call builds a new CancelViewModel.
     */
    public static CancelViewModel newInstance(Provider<OyeHelpService> serviceProvider, Provider<Application> applicationProvider) {
        return new CancelViewModel(serviceProvider.get(), applicationProvider.get());
    }
}
