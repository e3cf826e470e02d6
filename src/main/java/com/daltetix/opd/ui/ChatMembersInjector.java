/*
 * Fills three fields of a ReportsFragment: viewModelFactory, appExecutors and oyeHelpService.
 * injectMembers asks each provider once per call and writes the fields in that order through the
 * static helpers. Each helper can also be called on its own to set a single field.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatMembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider;

  private final Provider<OyeHelpService> oyeHelpServiceProvider;

  public ChatMembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider, Provider<com.daltetix.opd.AppExecutors> appExecutorsProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.oyeHelpServiceProvider = oyeHelpServiceProvider;
  }

  public static void injectViewModelFactory(ReportsFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppConfig(ReportsFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    // The helper is called injectAppConfig, but it writes the fragment's appExecutors field.
    instance.appExecutors = appConfig;
  }

  public static void injectHelpService(ReportsFragment instance, OyeHelpService helpService) {
    instance.oyeHelpService = helpService;
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    // The order is viewModelFactory, then appExecutors, then oyeHelpService; if a provider throws,
    // the fields after it keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppConfig(instance, appExecutorsProvider.get());
    injectHelpService(instance, oyeHelpServiceProvider.get());
  }
}
