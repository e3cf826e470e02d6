/*
 * Sets the appExecutors and viewModelFactory fields of an existing DoctorFilterFragment from two
 * providers held since construction. Values are fetched only inside injectMembers, so a provider
 * error appears at injection time, not when this injector is built.
 */
package com.daltetix.opd.ui.activity.ui.filter;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HistoryListMembersInjector implements MembersInjector<DoctorFilterFragment> {
    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HistoryListMembersInjector(Provider<AppExecutors> appExecutorsProvider,
                                      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Writes appExecutors directly, storing null if given null.
     */
    public static void injectSession(DoctorFilterFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectViewModelFactory(DoctorFilterFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DoctorFilterFragment instance) {
        // Executors are assigned before the factory; if the factory provider throws, appExecutors
        // is already set.
        injectSession(instance, appExecutorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
