package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderG implements Provider<OPDWebViewActivitySubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory08 module;

  ModuleProviderG(DaggerAppComponent.SubcomponentFactory08 module) {
    this.module = module;
  }

  @Override
  public OPDWebViewActivitySubcomponent.Builder get() {
    // The constructor does not check module; a null one throws only when get runs.
    return module. new SubcomponentBuilder12Impl();
  }
}
