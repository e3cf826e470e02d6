/*
 * Fills the appExecutors and viewModelFactory fields of a DoctorSpecializationFragment.
 * injectMembers asks each stored provider once and writes the values through the static helpers,
 * which can also be called on their own to set a single field.
 */
package com.daltetix.opd.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PanelMembersInjector implements MembersInjector<DoctorSpecializationFragment> {
  private final Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider;

  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public PanelMembersInjector(Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider, Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectAppConfig(DoctorSpecializationFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    // Named injectAppConfig, yet it assigns the appExecutors field.
    instance.appExecutors = appConfig;
  }

  public static void injectViewModelFactory(DoctorSpecializationFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(DoctorSpecializationFragment instance) {
    // appExecutors is written before viewModelFactory; if the first provider throws,
    // viewModelFactory keeps its earlier value.
    injectAppConfig(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
