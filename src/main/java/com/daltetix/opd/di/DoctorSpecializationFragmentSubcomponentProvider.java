/*
 * Turns the DoctorSpecializationFragmentSubcomponentFactory into a Provider, so each get() returns
 * a new builder created within that factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DoctorSpecializationFragmentSubcomponentProvider implements Provider<DoctorSpecializationFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DoctorSpecializationFragmentSubcomponentFactory module;

  DoctorSpecializationFragmentSubcomponentProvider(DaggerAppComponent.DoctorSpecializationFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DoctorSpecializationFragmentSubcomponent.Builder get() {
    // Qualified creation with module as the outer instance; a null module raises
    // NullPointerException.
    return module. new DoctorSpecializationFragmentSubcomponentBuilder();
  }
}
