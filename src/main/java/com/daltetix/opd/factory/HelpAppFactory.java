/*
 * Supplies ChangePasswordViewModel objects through Dagger's Factory interface. The constructor and
 * create only store the three providers, and nothing is fetched until get() hands them to
 * newInstance. newInstance then pulls an AppExecutors, an OyeHelpService and the Application, and
 * passes them in that order to the view model's constructor.
 */
package com.daltetix.opd.factory;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpAppFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<com.daltetix.opd.AppExecutors> appConfigProvider;

  private final Provider<OyeHelpService> helpServiceProvider;

  private final Provider<Application> applicationProvider;

  public HelpAppFactory(Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    this.appConfigProvider = appConfigProvider;
    this.helpServiceProvider = helpServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call builds a new ChangePasswordViewModel; whether its dependencies are shared between
    // calls depends on what the providers return.
    return newInstance(appConfigProvider, helpServiceProvider, applicationProvider);
  }

  public static HelpAppFactory create(Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    return new HelpAppFactory(appConfigProvider, helpServiceProvider, applicationProvider);
  }

  public static ChangePasswordViewModel newInstance(
      Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    // Java evaluates these arguments left to right, so a provider that throws stops the later
    // providers from being asked.
    return new ChangePasswordViewModel(appConfigProvider.get(), helpServiceProvider.get(), applicationProvider.get());
  }
}
