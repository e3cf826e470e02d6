/*
 * Provides BaseActivitySubcomponent.Builder instances by asking the stored factory to construct
 * its inner builder class.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class BaseActivitySubcomponentProvider implements Provider<BaseActivitySubcomponent.Builder> {
  final DaggerAppComponent.BaseActivitySubcomponentFactory module;

  /**
   * The factory is stored without a check, so a null only shows up when get() runs.
   */
  BaseActivitySubcomponentProvider(DaggerAppComponent.BaseActivitySubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public BaseActivitySubcomponent.Builder get() {
    return module. new BaseActivitySubcomponentBuilder();
  }
}
