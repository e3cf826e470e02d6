package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderP implements Provider<FormFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory17 module;

  ModuleProviderP(DaggerAppComponent.SubcomponentFactory17 module) {
    this.module = module;
  }

  @Override
  public FormFragmentSubcomponent.Builder get() {
    // Each get produces an independent builder bound to the module given at construction.
    return module. new FormFragmentSubcomponentImpl();
  }
}
