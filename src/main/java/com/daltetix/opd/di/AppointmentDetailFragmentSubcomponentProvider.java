/*
 * Adapts the AppointmentDetailFragmentSubcomponentFactory to the javax.inject Provider interface,
 * so get() creates builders bound to the stored factory instance.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class AppointmentDetailFragmentSubcomponentProvider implements Provider<AppointmentDetailFragmentSubcomponent.Builder> {
  final DaggerAppComponent.AppointmentDetailFragmentSubcomponentFactory module;

  AppointmentDetailFragmentSubcomponentProvider(DaggerAppComponent.AppointmentDetailFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public AppointmentDetailFragmentSubcomponent.Builder get() {
    // Qualified inner-class creation; it throws NullPointerException if module is null.
    return module. new AppointmentDetailFragmentSubcomponentBuilder();
  }
}
