/*
 * Supplies ConsultationViewModel objects through Dagger's Factory interface, built only from an
 * OyeHelpService and the Application; the stored providers are first asked for values when get()
 * reaches newInstance.
 */
package com.daltetix.opd.factory;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactory implements Factory<ConsultationViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  private final Provider<Application> applicationProvider;

  public HelpServiceFactory(Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    this.helpServiceProvider = helpServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConsultationViewModel get() {
    // Each call yields a new ConsultationViewModel.
    return newInstance(helpServiceProvider, applicationProvider);
  }

  public static HelpServiceFactory create(Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    return new HelpServiceFactory(helpServiceProvider, applicationProvider);
  }

  public static ConsultationViewModel newInstance(Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    // The service provider is called before the Application provider, matching the order of the
    // constructor's parameters.
    return new ConsultationViewModel(helpServiceProvider.get(), applicationProvider.get());
  }
}
