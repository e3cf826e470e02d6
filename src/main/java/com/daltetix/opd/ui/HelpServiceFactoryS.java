/*
 * Supplies SpecializationViewModel objects through Dagger's Factory interface; the stored
 * OyeHelpService provider is read only when get() reaches newInstance, which passes the service to
 * the view model's constructor.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactoryS implements Factory<SpecializationViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  public HelpServiceFactoryS(Provider<OyeHelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public SpecializationViewModel get() {
    // A fresh SpecializationViewModel is returned on every call.
    return newInstance(helpServiceProvider);
  }

  public static HelpServiceFactoryS create(Provider<OyeHelpService> helpServiceProvider) {
    return new HelpServiceFactoryS(helpServiceProvider);
  }

  public static SpecializationViewModel newInstance(Provider<OyeHelpService> helpServiceProvider) {
    return new SpecializationViewModel(helpServiceProvider.get());
  }
}
