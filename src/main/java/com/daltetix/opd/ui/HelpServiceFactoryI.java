/*
 * Supplies AppointmentViewModel objects through Dagger's Factory interface. The OyeHelpService
 * provider is stored at construction and read only inside newInstance, so creating the factory
 * asks for nothing.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactoryI implements Factory<AppointmentViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  public HelpServiceFactoryI(Provider<OyeHelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public AppointmentViewModel get() {
    // Every call returns a newly constructed AppointmentViewModel.
    return newInstance(helpServiceProvider);
  }

  public static HelpServiceFactoryI create(Provider<OyeHelpService> helpServiceProvider) {
    return new HelpServiceFactoryI(helpServiceProvider);
  }

  public static AppointmentViewModel newInstance(Provider<OyeHelpService> helpServiceProvider) {
    return new AppointmentViewModel(helpServiceProvider.get());
  }
}
