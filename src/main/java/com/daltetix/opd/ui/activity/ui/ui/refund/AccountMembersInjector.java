/*
 * Injects an OyeHelpService, executors and a view-model factory into an existing
 * RefundStatusFragment, each from its own provider stored by the constructor. injectMembers reads
 * the three providers once per call and passes each value to the matching static setter, which
 * assigns one field directly and can also be used alone.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountMembersInjector implements MembersInjector<RefundStatusFragment> {
    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AccountMembersInjector(Provider<OyeHelpService> oyeHelpServiceProvider,
                                  Provider<AppExecutors> appExecutorsProvider,
                                  Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectHelpService(RefundStatusFragment instance,
                                         OyeHelpService oyeHelpService) {
        instance.oyeHelpService = oyeHelpService;
    }

    /**
     * Assigns appExecutors with no null check.
     */
    public static void injectSession(RefundStatusFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectViewModelFactory(RefundStatusFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(RefundStatusFragment instance) {
        // Service, then executors, then factory. If one get() throws, the fields set earlier stay
        // set and the remaining ones keep their earlier values, leaving the fragment partly
        // injected.
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectSession(instance, appExecutorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
