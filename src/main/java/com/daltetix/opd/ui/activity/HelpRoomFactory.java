/*
 * Builds a DoctorProfileViewModel on demand: get() forwards the stored OyeHelpService provider to
 * newInstance, which resolves it and passes the service to the constructor.
 */
package com.daltetix.opd.ui.activity;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRoomFactory implements Factory<DoctorProfileViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public HelpRoomFactory(Provider<OyeHelpService> provider) {
        this.serviceProvider = provider;
    }

    public static HelpRoomFactory create(Provider<OyeHelpService> provider) {
        return new HelpRoomFactory(provider);
    }

    public static DoctorProfileViewModel newInstance(Provider<OyeHelpService> provider) {
        // The provider is resolved here, at build time, so each call asks it again rather than
        // reusing a service fetched earlier.
        return new DoctorProfileViewModel(provider.get());
    }

    @Override
    public DoctorProfileViewModel get() {
        return newInstance(this.serviceProvider);
    }
}
