/*
 * Wires an AppointmentsFragment with a view-model factory, an OyeHelpService and an AppExecutors
 * object. injectMembers reads the three providers in that order and passes each value to its
 * static setter, which writes a fragment field directly.
 */
package com.daltetix.opd.ui.activity.ui.appointments;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HelpListInjector implements MembersInjector<AppointmentsFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * Parameter order matches the resolution order in injectMembers: factory, service, executors.
     */
    public HelpListInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static void injectViewModelFactory(AppointmentsFragment appointmentsFragment, ViewModelProvider.Factory viewModelFactory) {
        appointmentsFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(AppointmentsFragment appointmentsFragment, OyeHelpService oyeHelpService) {
        appointmentsFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectAppConfig(AppointmentsFragment appointmentsFragment, AppExecutors appExecutors) {
        // The AppExecutors value is stored in the fragment's field named adapter, so that field
        // must accept an AppExecutors reference.
        appointmentsFragment.adapter = appExecutors;
    }

    @Override
    public void injectMembers(AppointmentsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
        // Runs last, so if the factory or service provider throws, adapter is never assigned.
        injectAppConfig(instance, appExecutorsProvider.get());
    }
}
