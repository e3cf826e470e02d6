/*
 * Provider for DoctorFilterFragmentSubcomponent builders, each made as an inner object of the
 * factory stored at construction.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DoctorFilterFragmentSubcomponentProvider implements Provider<DoctorFilterFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DoctorFilterFragmentSubcomponentFactory module;

  DoctorFilterFragmentSubcomponentProvider(DaggerAppComponent.DoctorFilterFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DoctorFilterFragmentSubcomponent.Builder get() {
    // Returns a new instance on every call.
    return module. new DoctorFilterFragmentSubcomponentBuilder();
  }
}
