/*
 * Holds an OyeHelpService provider and an Application provider; get() passes both to newInstance,
 * which resolves the service and then the application and calls the view model's two-argument
 * constructor. create() is a static shortcut for the constructor.
 */
package com.daltetix.opd.ui.activity.ui;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FamilyMemberFormViewModel. The providers are kept and queried only when get() runs.
 */
public final class MessageViewModelFactory implements Factory<FamilyMemberFormViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<OyeHelpService> serviceProvider;

    /**
     * The first argument is the service provider and the second the application provider; swapping
     * them does not compile, since their generic types differ.
     */
    public MessageViewModelFactory(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        this.serviceProvider = provider;
        this.applicationProvider = provider2;
    }

    public static MessageViewModelFactory create(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        return new MessageViewModelFactory(provider, provider2);
    }

    public static FamilyMemberFormViewModel newInstance(Provider<OyeHelpService> provider, Provider<Application> provider2) {
        return new FamilyMemberFormViewModel(provider.get(), provider2.get());
    }

    @Override
    public FamilyMemberFormViewModel get() {
        return newInstance(this.serviceProvider, this.applicationProvider);
    }
}
