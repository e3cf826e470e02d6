/*
 * Creates DoctorListFragmentSubcomponent builders on each get(), with the factory held in module
 * as their enclosing instance.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DoctorListFragmentSubcomponentProvider implements Provider<DoctorListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DoctorListFragmentSubcomponentFactory module;

  /**
   * There is no null check here, so get() fails if module is null.
   */
  DoctorListFragmentSubcomponentProvider(DaggerAppComponent.DoctorListFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DoctorListFragmentSubcomponent.Builder get() {
    return module. new DoctorListFragmentSubcomponentBuilder();
  }
}
