/*
 * Bridges the DoctorDashboardFragmentSubcomponentFactory to the Provider interface, so builders
 * for that subcomponent come from Provider.get().
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DoctorDashboardFragmentSubcomponentProvider implements Provider<DoctorDashboardFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DoctorDashboardFragmentSubcomponentFactory module;

  DoctorDashboardFragmentSubcomponentProvider(DaggerAppComponent.DoctorDashboardFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DoctorDashboardFragmentSubcomponent.Builder get() {
    // Each call creates a distinct builder; a null module throws NullPointerException.
    return module. new DoctorDashboardFragmentSubcomponentBuilder();
  }
}
