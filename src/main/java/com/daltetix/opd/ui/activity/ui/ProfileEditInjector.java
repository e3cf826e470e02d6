/*
 * Injects a PatientProfileEditScreen with a view-model factory and an OyeHelpService.
 * injectMembers pulls one value from each provider held since construction and writes them in that
 * order through the static setters, which other code may also call for a single field.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileEditInjector implements MembersInjector<PatientProfileEditScreen> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    public ProfileEditInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    public static void injectViewModelFactory(PatientProfileEditScreen patientProfileEditScreen, ViewModelProvider.Factory viewModelFactory) {
        patientProfileEditScreen.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(PatientProfileEditScreen patientProfileEditScreen, OyeHelpService oyeHelpService) {
        // Plain assignment with no null check.
        patientProfileEditScreen.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(PatientProfileEditScreen instance) {
        // A provider failure on the next line leaves this factory already written while
        // oyeHelpService keeps its old value.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
    }
}
