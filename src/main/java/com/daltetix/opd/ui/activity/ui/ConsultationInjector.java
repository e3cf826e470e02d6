/*
 * Injects a DoctorScheduleFragment with a view-model factory and an AppExecutors object.
 * injectMembers takes one value from each held provider and passes it to the static setters, first
 * the factory, then the executors.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ConsultationInjector implements MembersInjector<DoctorScheduleFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public ConsultationInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static void injectViewModelFactory(DoctorScheduleFragment doctorScheduleFragment, ViewModelProvider.Factory viewModelFactory) {
        doctorScheduleFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the AppExecutors value in the fragment's field named applicationComponent; code
     * reading that field receives this object.
     */
    public static void injectAppConfig(DoctorScheduleFragment doctorScheduleFragment, AppExecutors appExecutors) {
        doctorScheduleFragment.applicationComponent = appExecutors;
    }

    @Override
    public void injectMembers(DoctorScheduleFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Runs after the factory is set, so a failure here leaves the factory in place but
        // applicationComponent untouched.
        injectAppConfig(instance, appExecutorsProvider.get());
    }
}
