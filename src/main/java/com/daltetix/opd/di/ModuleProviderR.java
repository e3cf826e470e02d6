package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderR implements Provider<BaseActivitySubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory19 module;

  ModuleProviderR(DaggerAppComponent.SubcomponentFactory19 module) {
    this.module = module;
  }

  @Override
  public BaseActivitySubcomponent.Builder get() {
    // The builder is created within the stored module; separate calls never share one.
    return module. new BaseActivitySubcomponentImpl();
  }
}
