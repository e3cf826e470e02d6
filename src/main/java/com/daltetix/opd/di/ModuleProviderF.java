package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderF implements Provider<HomeActivitySubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory07 module;

  ModuleProviderF(DaggerAppComponent.SubcomponentFactory07 module) {
    this.module = module;
  }

  @Override
  public HomeActivitySubcomponent.Builder get() {
    // Builds a fresh builder per call, owned by the captured outer module instance.
    return module. new SubcomponentBuilder11Impl();
  }
}
