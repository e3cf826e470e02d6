/*
 * Supplies DoctorSearchViewModel objects through Dagger's Factory interface from one
 * OyeHelpService provider, which stays unread until get() calls newInstance and the service is
 * handed to the constructor.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactoryU implements Factory<DoctorSearchViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  public HelpServiceFactoryU(Provider<OyeHelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public DoctorSearchViewModel get() {
    // Every call constructs a separate DoctorSearchViewModel.
    return newInstance(helpServiceProvider);
  }

  public static HelpServiceFactoryU create(Provider<OyeHelpService> helpServiceProvider) {
    return new HelpServiceFactoryU(helpServiceProvider);
  }

  public static DoctorSearchViewModel newInstance(Provider<OyeHelpService> helpServiceProvider) {
    return new DoctorSearchViewModel(helpServiceProvider.get());
  }
}
