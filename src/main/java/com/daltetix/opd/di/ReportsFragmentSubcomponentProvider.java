/*
 * Produces ReportsFragmentSubcomponent builders through Provider.get(), each from the factory
 * given at construction.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class ReportsFragmentSubcomponentProvider implements Provider<ReportsFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ReportsFragmentSubcomponentFactory module;

  ReportsFragmentSubcomponentProvider(DaggerAppComponent.ReportsFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public ReportsFragmentSubcomponent.Builder get() {
    // Makes a separate builder per call, bound to module.
    return module. new ReportsFragmentSubcomponentBuilder();
  }
}
