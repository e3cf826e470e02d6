package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderW implements Provider<RefundStatusFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory25 module;

  ModuleProviderW(DaggerAppComponent.SubcomponentFactory25 module) {
    this.module = module;
  }

  @Override
  public RefundStatusFragmentSubcomponent.Builder get() {
    // Each get creates a new builder; a null module fails only at this point.
    return module. new SubcomponentBuilder28Impl();
  }
}
