/*
 * Supplies DoctorFilterViewModel objects built around an OyeHelpService taken from the stored
 * provider, with get() forwarding to newInstance.
 */
package com.daltetix.opd.ui.activity.ui.filter;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HistoryViewModelFactory implements Factory<DoctorFilterViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public HistoryViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DoctorFilterViewModel get() {
        return newInstance(serviceProvider);
    }

    public static HistoryViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new HistoryViewModelFactory(serviceProvider);
    }

    /**
     * The service is fetched on every call and a new view model is constructed each time; nothing
     * is cached here.
     */
    public static DoctorFilterViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new DoctorFilterViewModel(serviceProvider.get());
    }
}
