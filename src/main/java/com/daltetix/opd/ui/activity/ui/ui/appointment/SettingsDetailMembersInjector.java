/*
 * Fills the viewModelFactory and appExecutors fields of an existing AppointmentStep1Fragment from
 * providers captured at construction. injectMembers reads each provider once and passes the value
 * to its static setter, which assigns the field directly and can also be used by itself.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsDetailMembersInjector implements MembersInjector<AppointmentStep1Fragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public SettingsDetailMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                         Provider<AppExecutors> appExecutorsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static void injectViewModelFactory(AppointmentStep1Fragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Writes appExecutors without checking for null.
     */
    public static void injectSession(AppointmentStep1Fragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    @Override
    public void injectMembers(AppointmentStep1Fragment instance) {
        // The factory is assigned before the executors; a throwing executors provider leaves the
        // factory set and appExecutors unchanged.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSession(instance, appExecutorsProvider.get());
    }
}
