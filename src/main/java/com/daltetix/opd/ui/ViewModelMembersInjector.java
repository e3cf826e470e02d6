/*
 * Fills the appExecutors and viewModelFactory fields of a FamilyMemberSearchFragment.
 * injectMembers reads each stored provider once and writes the values through the static helpers,
 * which a caller may also use to set a single field.
 */
package com.daltetix.opd.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewModelMembersInjector implements MembersInjector<FamilyMemberSearchFragment> {
  private final Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider;

  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelMembersInjector(Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider, Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectAppConfig(FamilyMemberSearchFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    // The method is named injectAppConfig, but it assigns the appExecutors field.
    instance.appExecutors = appConfig;
  }

  public static void injectViewModelFactory(FamilyMemberSearchFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FamilyMemberSearchFragment instance) {
    // appExecutors is assigned before viewModelFactory; should the first provider throw,
    // viewModelFactory is not touched.
    injectAppConfig(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
