package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderU implements Provider<DataListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory23 module;

  ModuleProviderU(DaggerAppComponent.SubcomponentFactory23 module) {
    this.module = module;
  }

  @Override
  public DataListFragmentSubcomponent.Builder get() {
    // Every call returns a new builder whose enclosing instance is the module held here.
    return module. new DataListFragmentSubcomponentImpl();
  }
}
