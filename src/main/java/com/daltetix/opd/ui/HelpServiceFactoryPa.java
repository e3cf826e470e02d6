/*
 * Supplies ReportsViewModel objects through Dagger's Factory interface, each built from one
 * OyeHelpService; the provider given to create or the constructor is first called when get()
 * delegates to newInstance.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactoryPa implements Factory<ReportsViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  public HelpServiceFactoryPa(Provider<OyeHelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Each call makes a new ReportsViewModel.
    return newInstance(helpServiceProvider);
  }

  public static HelpServiceFactoryPa create(Provider<OyeHelpService> helpServiceProvider) {
    return new HelpServiceFactoryPa(helpServiceProvider);
  }

  public static ReportsViewModel newInstance(Provider<OyeHelpService> helpServiceProvider) {
    return new ReportsViewModel(helpServiceProvider.get());
  }
}
