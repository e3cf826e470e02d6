package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderQ implements Provider<PanelFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory18 module;

  ModuleProviderQ(DaggerAppComponent.SubcomponentFactory18 module) {
    this.module = module;
  }

  @Override
  public PanelFragmentSubcomponent.Builder get() {
    // Fresh builder per call; the module reference is fixed once the provider exists.
    return module. new PanelFragmentSubcomponentImpl();
  }
}
