/*
 * Produces LocationViewModel objects by handing the stored OyeHelpService provider to newInstance,
 * which resolves it and constructs a new view model on each get().
 */
package com.daltetix.opd.ui.activity.ui;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataViewModelFactory implements Factory<LocationViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public DataViewModelFactory(Provider<OyeHelpService> provider) {
        this.serviceProvider = provider;
    }

    public static DataViewModelFactory create(Provider<OyeHelpService> provider) {
        return new DataViewModelFactory(provider);
    }

    public static LocationViewModel newInstance(Provider<OyeHelpService> provider) {
        // The service is fetched at this point, not when the factory was created.
        return new LocationViewModel(provider.get());
    }

    @Override
    public LocationViewModel get() {
        return newInstance(this.serviceProvider);
    }
}
