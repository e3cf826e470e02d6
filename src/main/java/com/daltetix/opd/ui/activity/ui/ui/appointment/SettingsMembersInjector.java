/*
 * Injects the view-model factory and executors into an existing SymptomSearchFragment, fetching
 * both from providers passed to the constructor. The providers are read only in injectMembers, so
 * calling it again fetches fresh values and overwrites both fields.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsMembersInjector implements MembersInjector<SymptomSearchFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public SettingsMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                   Provider<AppExecutors> appExecutorsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static void injectViewModelFactory(SymptomSearchFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns appExecutors directly, null included.
     */
    public static void injectSession(SymptomSearchFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    @Override
    public void injectMembers(SymptomSearchFragment instance) {
        // Factory first, executors second; if the second get() throws, the first field is already
        // set.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSession(instance, appExecutorsProvider.get());
    }
}
