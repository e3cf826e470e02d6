/*
 * Builds DocSignUpViewModel objects around an OyeHelpService from the stored provider; get()
 * delegates to newInstance.
 */
package com.daltetix.opd.ui.activity.ui.signup;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileDetailFactory implements Factory<DocSignUpViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public ProfileDetailFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DocSignUpViewModel get() {
        return newInstance(serviceProvider);
    }

    public static ProfileDetailFactory create(Provider<OyeHelpService> serviceProvider) {
        return new ProfileDetailFactory(serviceProvider);
    }

    /**
     * Fetches the service and constructs a new view model on each call, so no instance is shared
     * between get() calls.
     */
    public static DocSignUpViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new DocSignUpViewModel(serviceProvider.get());
    }
}
