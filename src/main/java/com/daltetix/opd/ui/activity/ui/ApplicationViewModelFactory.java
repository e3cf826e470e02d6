/*
 * Creates ProfileViewModel objects from two providers, one for OyeHelpService and one for the
 * Application. get() hands both stored providers to newInstance, which resolves them in that order
 * and calls the two-argument constructor.
 */
package com.daltetix.opd.ui.activity.ui;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationViewModelFactory implements Factory<ProfileViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<OyeHelpService> serviceProvider;

    /**
     * Argument order matters: the first provider is the service and the second the application,
     * matching the constructor call in newInstance.
     */
    public ApplicationViewModelFactory(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        this.serviceProvider = provider;
        this.applicationProvider = provider2;
    }

    public static ApplicationViewModelFactory create(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        return new ApplicationViewModelFactory(provider, provider2);
    }

    public static ProfileViewModel newInstance(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        return new ProfileViewModel(provider.get(), provider2.get());
    }

    @Override
    public ProfileViewModel get() {
        return newInstance(this.serviceProvider, this.applicationProvider);
    }
}
