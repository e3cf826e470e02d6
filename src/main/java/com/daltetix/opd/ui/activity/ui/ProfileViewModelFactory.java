/*
 * Constructs FamilyMembersViewModel objects from an OyeHelpService provider and an Application
 * provider. get() delegates to newInstance with both stored providers, and newInstance resolves
 * the service, then the application, and invokes the constructor.
 */
package com.daltetix.opd.ui.activity.ui;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<FamilyMembersViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<OyeHelpService> serviceProvider;

    public ProfileViewModelFactory(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        this.serviceProvider = provider;
        this.applicationProvider = provider2;
    }

    public static ProfileViewModelFactory create(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        return new ProfileViewModelFactory(provider, provider2);
    }

    public static FamilyMembersViewModel newInstance(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        // A new view model comes back on every call; whether the service and application inside
        // are shared depends only on what the providers return.
        return new FamilyMembersViewModel(provider.get(), provider2.get());
    }

    @Override
    public FamilyMembersViewModel get() {
        return newInstance(this.serviceProvider, this.applicationProvider);
    }
}
