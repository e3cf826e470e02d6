/*
 * Wraps the factory in a javax.inject Provider whose get() returns
 * AppointmentsFragmentSubcomponent.Builder objects.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class AppointmentsFragmentSubcomponentProvider implements Provider<AppointmentsFragmentSubcomponent.Builder> {
  final DaggerAppComponent.AppointmentsFragmentSubcomponentFactory module;

  AppointmentsFragmentSubcomponentProvider(DaggerAppComponent.AppointmentsFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public AppointmentsFragmentSubcomponent.Builder get() {
    // No caching: every call returns a separate builder created against module.
    return module. new AppointmentsFragmentSubcomponentBuilder();
  }
}
