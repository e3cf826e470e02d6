/*
 * Fills the viewModelFactory and appExecutors fields of an existing DirectConsultationFragment
 * from providers stored by the constructor. injectMembers reads both providers once per call and
 * hands each value to its static setter, which assigns the field directly.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsPrefsMembersInjector implements MembersInjector<DirectConsultationFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public SettingsPrefsMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                        Provider<AppExecutors> appExecutorsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static void injectViewModelFactory(DirectConsultationFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Null is stored as given.
     */
    public static void injectSession(DirectConsultationFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    @Override
    public void injectMembers(DirectConsultationFragment instance) {
        // Factory before executors; if the executors provider throws, the fragment keeps the new
        // factory but its previous appExecutors value.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSession(instance, appExecutorsProvider.get());
    }
}
