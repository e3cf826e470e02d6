package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderH implements Provider<Subcomponent13.Builder> {
  final DaggerAppComponent.SubcomponentFactory09 module;

  ModuleProviderH(DaggerAppComponent.SubcomponentFactory09 module) {
    this.module = module;
  }

  @Override
  public Subcomponent13.Builder get() {
    // Every get yields a separate builder; nothing here caches or reuses earlier ones.
    return module. new SubcomponentBuilder13Impl();
  }
}
