/*
 * Supplies OyeHelpViewModel objects through Dagger's Factory interface, built from a single
 * OyeHelpService; create and the constructor only store the provider, which is first asked for a
 * value when get() reaches newInstance.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class HelpServiceFactoryD implements Factory<OyeHelpViewModel> {
  private final Provider<OyeHelpService> helpServiceProvider;

  public HelpServiceFactoryD(Provider<OyeHelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public OyeHelpViewModel get() {
    // Each call constructs a new OyeHelpViewModel.
    return newInstance(helpServiceProvider);
  }

  public static HelpServiceFactoryD create(Provider<OyeHelpService> helpServiceProvider) {
    return new HelpServiceFactoryD(helpServiceProvider);
  }

  public static OyeHelpViewModel newInstance(Provider<OyeHelpService> helpServiceProvider) {
    return new OyeHelpViewModel(helpServiceProvider.get());
  }
}
