/*
 * Supplies NotificationViewModel objects through Dagger's Factory interface. create and the
 * constructor just keep the three providers. get() forwards them to newInstance, which fetches an
 * AppExecutors, an OyeHelpService and the Application and passes them, in that order, to the view
 * model's constructor.
 */
package com.daltetix.opd.factory;

import android.app.Application;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpUserFactory implements Factory<NotificationViewModel> {
  private final Provider<com.daltetix.opd.AppExecutors> appConfigProvider;

  private final Provider<OyeHelpService> helpServiceProvider;

  private final Provider<Application> applicationProvider;

  public HelpUserFactory(Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    this.appConfigProvider = appConfigProvider;
    this.helpServiceProvider = helpServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each call yields a separate NotificationViewModel built from whatever the providers return
    // at that moment.
    return newInstance(appConfigProvider, helpServiceProvider, applicationProvider);
  }

  public static HelpUserFactory create(Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    return new HelpUserFactory(appConfigProvider, helpServiceProvider, applicationProvider);
  }

  public static NotificationViewModel newInstance(
      Provider<com.daltetix.opd.AppExecutors> appConfigProvider,
      Provider<OyeHelpService> helpServiceProvider,
      Provider<Application> applicationProvider) {
    // Arguments are evaluated left to right, so a failure in one provider leaves the later
    // providers uncalled.
    return new NotificationViewModel(appConfigProvider.get(), helpServiceProvider.get(), applicationProvider.get());
  }
}
