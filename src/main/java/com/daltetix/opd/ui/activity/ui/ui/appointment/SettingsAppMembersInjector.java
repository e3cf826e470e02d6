/*
 * Sets the viewModelFactory and application fields of an existing BookAppointmentFragment from two
 * providers kept since construction. The providers are queried only when injectMembers runs, and
 * the static setters can set either field on its own.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsAppMembersInjector implements MembersInjector<BookAppointmentFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Application> applicationProvider;

    public SettingsAppMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                      Provider<Application> applicationProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.applicationProvider = applicationProvider;
    }

    public static void injectViewModelFactory(BookAppointmentFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Plain assignment with no null check.
     */
    public static void injectApplication(BookAppointmentFragment instance, Application application) {
        instance.application = application;
    }

    @Override
    public void injectMembers(BookAppointmentFragment instance) {
        // Factory first, then the Application; if the application provider throws, the factory is
        // already in place.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectApplication(instance, applicationProvider.get());
    }
}
