/*
 * Injects three fields into a FamilyPermissionFragment: viewModelFactory, appExecutors and
 * oyeHelpService. The constructor keeps a provider for each, and injectMembers resolves them in
 * the order factory, executors, service, passing each value to its static setter. The setters
 * write the fields directly, so the fragment must expose them at package level or wider.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FamilyPermissionFragmentInjector implements MembersInjector<FamilyPermissionFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    /**
     * Parameter order is the same as the resolution order in injectMembers.
     */
    public FamilyPermissionFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    public static void injectViewModelFactory(FamilyPermissionFragment familyPermissionFragment, ViewModelProvider.Factory viewModelFactory) {
        familyPermissionFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppConfig(FamilyPermissionFragment familyPermissionFragment, AppExecutors appExecutors) {
        familyPermissionFragment.appExecutors = appExecutors;
    }

    public static void injectHelpService(FamilyPermissionFragment familyPermissionFragment, OyeHelpService oyeHelpService) {
        familyPermissionFragment.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(FamilyPermissionFragment instance) {
        // Each provider is asked once per call; a failure partway leaves earlier fields set and
        // later ones unchanged, for example factory and executors set but oyeHelpService not if
        // the service provider throws.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppConfig(instance, appExecutorsProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
    }
}
