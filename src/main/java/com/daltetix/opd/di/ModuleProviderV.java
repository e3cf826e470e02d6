package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderV implements Provider<Subcomponent27.Builder> {
  final DaggerAppComponent.SubcomponentFactory24 module;

  ModuleProviderV(DaggerAppComponent.SubcomponentFactory24 module) {
    this.module = module;
  }

  @Override
  public Subcomponent27.Builder get() {
    // Builds a separate builder per call; the stored module is its outer instance.
    return module. new SubcomponentBuilder27Impl();
  }
}
