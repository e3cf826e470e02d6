/*
 * Supplies ToolsViewModel objects built around an OyeHelpService from the stored provider; get()
 * delegates to newInstance.
 */
package com.daltetix.opd.ui.activity.ui.tools;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ToolsViewModelFactory implements Factory<ToolsViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public ToolsViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ToolsViewModel get() {
        return newInstance(serviceProvider);
    }

    public static ToolsViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new ToolsViewModelFactory(serviceProvider);
    }

    /**
     * Resolves the service and constructs a fresh view model on every call; nothing is cached
     * between calls.
     */
    public static ToolsViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new ToolsViewModel(serviceProvider.get());
    }
}
