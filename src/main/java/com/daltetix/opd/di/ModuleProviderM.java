package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderM implements Provider<DoctorListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory14 module;

  ModuleProviderM(DaggerAppComponent.SubcomponentFactory14 module) {
    this.module = module;
  }

  @Override
  public DoctorListFragmentSubcomponent.Builder get() {
    // One new builder per call; its outer instance is always the stored module.
    return module. new SubcomponentBuilder18Impl();
  }
}
