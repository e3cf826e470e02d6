/*
 * Supplies RefundViewModel objects whose OyeHelpService comes from the stored provider; get()
 * delegates to newInstance.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountViewModelFactory implements Factory<RefundViewModel> {
    private final Provider<OyeHelpService> serviceProvider;

    public AccountViewModelFactory(Provider<OyeHelpService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RefundViewModel get() {
        return newInstance(serviceProvider);
    }

    public static AccountViewModelFactory create(Provider<OyeHelpService> serviceProvider) {
        return new AccountViewModelFactory(serviceProvider);
    }

    /**
     * Reads the provider and constructs a fresh view model on every call; create() only stores the
     * provider.
     */
    public static RefundViewModel newInstance(Provider<OyeHelpService> serviceProvider) {
        return new RefundViewModel(serviceProvider.get());
    }
}
