package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderJ implements Provider<Subcomponent15.Builder> {
  final DaggerAppComponent.SubcomponentFactory12 module;

  ModuleProviderJ(DaggerAppComponent.SubcomponentFactory12 module) {
    this.module = module;
  }

  @Override
  public Subcomponent15.Builder get() {
    // Builders are never shared between calls; each is bound to this module instance.
    return module. new SubcomponentBuilder15Impl();
  }
}
