/*
 * Produces CreateDoctorAccountFragmentSubcomponent builders on demand via Provider.get(), each
 * created inside the factory held in module.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class CreateDoctorAccountFragmentSubcomponentProvider implements Provider<CreateDoctorAccountFragmentSubcomponent.Builder> {
  final DaggerAppComponent.CreateDoctorAccountFragmentSubcomponentFactory module;

  /**
   * Stores the factory once; the final field never changes after this.
   */
  CreateDoctorAccountFragmentSubcomponentProvider(DaggerAppComponent.CreateDoctorAccountFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public CreateDoctorAccountFragmentSubcomponent.Builder get() {
    return module. new CreateDoctorAccountFragmentSubcomponentBuilder();
  }
}
