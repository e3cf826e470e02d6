/*
 * Supplies InformationCenterViewModel objects through Dagger's Factory interface. The providers
 * given to the constructor or to create are only stored. get() passes them to newInstance, which
 * asks each for its value and hands an AppExecutors, an OyeHelpService and the Application to the
 * view model's constructor in that order.
 */
package com.daltetix.opd.factory;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpProfileFactory implements Factory<InformationCenterViewModel> {
  private final Provider<com.daltetix.opd.AppExecutors> appConfigProvider;

  private final Provider<OyeHelpService> helpServiceProvider;

  private final Provider<Application> applicationProvider;

  public HelpProfileFactory(Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    this.appConfigProvider = appConfigProvider;
    this.helpServiceProvider = helpServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InformationCenterViewModel get() {
    // Every call constructs a fresh InformationCenterViewModel, so a caller that needs one shared
    // instance has to keep the result itself.
    return newInstance(appConfigProvider, helpServiceProvider, applicationProvider);
  }

  public static HelpProfileFactory create(Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    return new HelpProfileFactory(appConfigProvider, helpServiceProvider, applicationProvider);
  }

  public static InformationCenterViewModel newInstance(
      Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    // Java evaluates these get() calls left to right; if one throws, the remaining providers are
    // not called and no view model is returned.
    return new InformationCenterViewModel(appConfigProvider.get(), helpServiceProvider.get(), applicationProvider.get());
  }
}
