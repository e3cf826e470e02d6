package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderK implements Provider<DoctorDashboardFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory13 module;

  ModuleProviderK(DaggerAppComponent.SubcomponentFactory13 module) {
    this.module = module;
  }

  @Override
  public DoctorDashboardFragmentSubcomponent.Builder get() {
    // Returns a distinct builder on every call, created inside the stored module.
    return module. new SubcomponentBuilder16Impl();
  }
}
