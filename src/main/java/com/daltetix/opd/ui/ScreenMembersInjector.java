/*
 * Fills the appExecutors and viewModelFactory fields of a MasterListSearchFragment. Each
 * injectMembers call reads both providers once and assigns the results through the static helpers,
 * which also work alone to set one field.
 */
package com.daltetix.opd.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ScreenMembersInjector implements MembersInjector<MasterListSearchFragment> {
  private final Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider;

  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScreenMembersInjector(Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider, Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectAppConfig(MasterListSearchFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    // Despite the name injectAppConfig, this writes the appExecutors field.
    instance.appExecutors = appConfig;
  }

  public static void injectViewModelFactory(MasterListSearchFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MasterListSearchFragment instance) {
    // The executors are set first; a throwing provider here leaves viewModelFactory unchanged.
    injectAppConfig(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
