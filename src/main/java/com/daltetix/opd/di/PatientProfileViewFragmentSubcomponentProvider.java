/*
 * Lets PatientProfileViewFragmentSubcomponent builders be requested through the javax.inject
 * Provider interface, using the factory held in module.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class PatientProfileViewFragmentSubcomponentProvider implements Provider<PatientProfileViewFragmentSubcomponent.Builder> {
  final DaggerAppComponent.PatientProfileViewFragmentSubcomponentFactory module;

  PatientProfileViewFragmentSubcomponentProvider(DaggerAppComponent.PatientProfileViewFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public PatientProfileViewFragmentSubcomponent.Builder get() {
    // Creates a new builder on each call, with module as its enclosing instance.
    return module. new PatientProfileViewFragmentSubcomponentBuilder();
  }
}
