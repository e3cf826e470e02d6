/*
 * Supplies UpcomingAppointmentFragmentSubcomponent.Builder objects as a javax.inject Provider,
 * creating each one inside the factory saved in module.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class UpcomingAppointmentFragmentSubcomponentProvider implements Provider<UpcomingAppointmentFragmentSubcomponent.Builder> {
  final DaggerAppComponent.UpcomingAppointmentFragmentSubcomponentFactory module;

  UpcomingAppointmentFragmentSubcomponentProvider(DaggerAppComponent.UpcomingAppointmentFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public UpcomingAppointmentFragmentSubcomponent.Builder get() {
    // Never returns null, and repeated calls give distinct builders.
    return module. new UpcomingAppointmentFragmentSubcomponentBuilder();
  }
}
