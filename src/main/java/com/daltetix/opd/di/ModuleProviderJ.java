package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderJ implements Provider<DashboardFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory12 module;

  ModuleProviderJ(DaggerAppComponent.SubcomponentFactory12 module) {
    this.module = module;
  }

  @Override
  public DashboardFragmentSubcomponent.Builder get() {
    // Builders are never shared between calls; each is bound to this module instance.
    return module. new SubcomponentBuilder15Impl();
  }
}
