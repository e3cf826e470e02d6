/*
 * Creates DoctorProfileViewModel instances whose only dependency, an OyeHelpService, comes from
 * the stored provider.
 */
package com.daltetix.opd.ui.activity.ui.doctor;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatViewModelFactory implements Factory<DoctorProfileViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public ChatViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DoctorProfileViewModel get() {
        return newInstance(serviceProvider);
    }

    public static ChatViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new ChatViewModelFactory(serviceProvider);
    }

    /**
     * Reads the provider and calls the constructor once per call, so each get() yields a distinct
     * view model; create() only wraps the provider.
     */
    public static DoctorProfileViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new DoctorProfileViewModel(serviceProvider.get());
    }
}
