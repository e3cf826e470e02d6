/*
 * Supplies DoctorEducationViewModel objects through Dagger's Factory interface from one
 * OyeHelpService provider; the provider is kept unused until get() calls newInstance, which
 * fetches the service and passes it to the constructor.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactoryH implements Factory<DoctorEducationViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  public HelpServiceFactoryH(Provider<OyeHelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public DoctorEducationViewModel get() {
    // A separate DoctorEducationViewModel is built on every call.
    return newInstance(helpServiceProvider);
  }

  public static HelpServiceFactoryH create(Provider<OyeHelpService> helpServiceProvider) {
    return new HelpServiceFactoryH(helpServiceProvider);
  }

  public static DoctorEducationViewModel newInstance(Provider<OyeHelpService> helpServiceProvider) {
    return new DoctorEducationViewModel(helpServiceProvider.get());
  }
}
