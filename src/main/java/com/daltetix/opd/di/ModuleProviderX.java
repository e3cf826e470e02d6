package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderX implements Provider<Subcomponent29.Builder> {
  final DaggerAppComponent.SubcomponentFactory22 module;

  ModuleProviderX(DaggerAppComponent.SubcomponentFactory22 module) {
    this.module = module;
  }

  @Override
  public Subcomponent29.Builder get() {
    // Builders come from the stored module, and a new one is made per call.
    return module. new SubcomponentBuilder29Impl();
  }
}
