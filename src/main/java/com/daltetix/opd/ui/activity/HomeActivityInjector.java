/*
 * Gives a HomeActivity its view-model factory: injectMembers takes one value from the stored
 * provider and writes it through injectViewModelFactory into the activity's viewModelFactory
 * field.
 */
package com.daltetix.opd.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HomeActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(HomeActivity homeActivity, ViewModelProvider.Factory viewModelFactory) {
        // Plain field assignment, so a null argument is stored as is.
        homeActivity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
