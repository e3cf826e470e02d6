package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderW implements Provider<Subcomponent28.Builder> {
  final DaggerAppComponent.SubcomponentFactory25 module;

  ModuleProviderW(DaggerAppComponent.SubcomponentFactory25 module) {
    this.module = module;
  }

  @Override
  public Subcomponent28.Builder get() {
    // Each get creates a new builder; a null module fails only at this point.
    return module. new SubcomponentBuilder28Impl();
  }
}
