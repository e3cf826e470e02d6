/*
 * Supplies an OPDWebViewActivity with its ViewModelProvider.Factory by reading the held provider
 * in injectMembers and storing the result through the static injectViewModelFactory setter.
 */
package com.daltetix.opd.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OPDWebViewInjector implements MembersInjector<OPDWebViewActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OPDWebViewInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(OPDWebViewActivity oPDWebViewActivity, ViewModelProvider.Factory viewModelFactory) {
        oPDWebViewActivity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(OPDWebViewActivity instance) {
        // The provider is asked on every call, so injecting the same activity twice overwrites the
        // field with a second value.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
