/*
 * Creates SignUpViewModel objects whose OyeHelpService comes from the stored provider, with get()
 * forwarding to newInstance.
 */
package com.daltetix.opd.ui.activity.ui.signup;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileViewModelFactory implements Factory<SignUpViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public ProfileViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SignUpViewModel get() {
        return newInstance(serviceProvider);
    }

    public static ProfileViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new ProfileViewModelFactory(serviceProvider);
    }

    /**
     * The provider is read and a new view model constructed on every call; create() merely wraps a
     * provider.
     */
    public static SignUpViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new SignUpViewModel(serviceProvider.get());
    }
}
