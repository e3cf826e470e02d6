/*
 * Supplies DoctorProfileFragmentSubcomponent builders through the javax.inject Provider interface,
 * each built from the stored factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DoctorProfileFragmentSubcomponentProvider implements Provider<DoctorProfileFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DoctorProfileFragmentSubcomponentFactory module;

  DoctorProfileFragmentSubcomponentProvider(DaggerAppComponent.DoctorProfileFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DoctorProfileFragmentSubcomponent.Builder get() {
    // Makes a fresh builder tied to module; nothing is cached between calls.
    return module. new DoctorProfileFragmentSubcomponentBuilder();
  }
}
