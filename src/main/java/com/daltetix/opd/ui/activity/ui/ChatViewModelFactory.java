/*
 * Builds PermissionsViewModel instances that need an OyeHelpService and the Application. create()
 * stores both providers, get() delegates to newInstance, and newInstance resolves the service
 * first, then the application, before invoking the constructor.
 */
package com.daltetix.opd.ui.activity.ui;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModelFactory implements Factory<PermissionsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<OyeHelpService> serviceProvider;

    public ChatViewModelFactory(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        this.serviceProvider = provider;
        this.applicationProvider = provider2;
    }

    public static ChatViewModelFactory create(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        return new ChatViewModelFactory(provider, provider2);
    }

    public static PermissionsViewModel newInstance(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        // Each call yields a new view model; both arguments are whatever the providers return at
        // that moment, passed on unchecked.
        return new PermissionsViewModel(provider.get(), provider2.get());
    }

    @Override
    public PermissionsViewModel get() {
        return newInstance(this.serviceProvider, this.applicationProvider);
    }
}
