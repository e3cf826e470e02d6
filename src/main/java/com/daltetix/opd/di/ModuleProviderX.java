package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderX implements Provider<DoctorProfileFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory22 module;

  ModuleProviderX(DaggerAppComponent.SubcomponentFactory22 module) {
    this.module = module;
  }

  @Override
  public DoctorProfileFragmentSubcomponent.Builder get() {
    // Builders come from the stored module, and a new one is made per call.
    return module. new SubcomponentBuilder29Impl();
  }
}
