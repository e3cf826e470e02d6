/*
 * Populates a PatientProfileViewFragment with an AppExecutors object, an OyeHelpService and a
 * view-model factory. The constructor stores one provider per dependency, and injectMembers
 * resolves them in that same order, handing each value to a static setter that assigns the
 * fragment field directly.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebBridgeInjector implements MembersInjector<PatientProfileViewFragment> {
    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WebBridgeInjector(Provider<AppExecutors> appExecutorsProvider, Provider<OyeHelpService> oyeHelpServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Writes the executors into the fragment's appExecutors field, replacing any earlier value.
     */
    public static void injectAppConfig(PatientProfileViewFragment patientProfileViewFragment, AppExecutors appExecutors) {
        patientProfileViewFragment.appExecutors = appExecutors;
    }

    public static void injectHelpService(PatientProfileViewFragment patientProfileViewFragment, OyeHelpService oyeHelpService) {
        patientProfileViewFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(PatientProfileViewFragment patientProfileViewFragment, ViewModelProvider.Factory viewModelFactory) {
        patientProfileViewFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(PatientProfileViewFragment instance) {
        // Executors come first and the factory last; if a provider throws, the fields set before
        // it remain and the later ones keep their previous values.
        injectAppConfig(instance, appExecutorsProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
