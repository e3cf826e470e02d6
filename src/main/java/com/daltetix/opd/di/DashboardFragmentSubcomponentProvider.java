/*
 * Provider that returns a fresh DashboardFragmentSubcomponent.Builder each time, built as an inner
 * instance of the stored factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DashboardFragmentSubcomponentProvider implements Provider<DashboardFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DashboardFragmentSubcomponentFactory module;

  DashboardFragmentSubcomponentProvider(DaggerAppComponent.DashboardFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DashboardFragmentSubcomponent.Builder get() {
    // Throws NullPointerException when module is null.
    return module. new DashboardFragmentSubcomponentBuilder();
  }
}
