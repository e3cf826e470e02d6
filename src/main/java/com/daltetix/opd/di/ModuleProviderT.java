package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderT implements Provider<AppointmentsFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory21 module;

  ModuleProviderT(DaggerAppComponent.SubcomponentFactory21 module) {
    this.module = module;
  }

  @Override
  public AppointmentsFragmentSubcomponent.Builder get() {
    // No caching here: each call constructs another builder inside the stored module.
    return module. new SubcomponentBuilder25Impl();
  }
}
