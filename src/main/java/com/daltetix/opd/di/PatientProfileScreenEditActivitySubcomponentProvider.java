/*
 * Provides PatientProfileScreenEditActivitySubcomponent.Builder instances, created on each get()
 * through the factory stored in module.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class PatientProfileScreenEditActivitySubcomponentProvider implements Provider<PatientProfileScreenEditActivitySubcomponent.Builder> {
  final DaggerAppComponent.PatientProfileScreenEditActivitySubcomponentFactory module;

  /**
   * The factory is kept as passed and never replaced, so a null only surfaces as a
   * NullPointerException on get().
   */
  PatientProfileScreenEditActivitySubcomponentProvider(DaggerAppComponent.PatientProfileScreenEditActivitySubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public PatientProfileScreenEditActivitySubcomponent.Builder get() {
    return module. new PatientProfileScreenEditActivitySubcomponentBuilder();
  }
}
