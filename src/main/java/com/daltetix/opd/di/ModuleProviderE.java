package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderE implements Provider<ListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory06 module;

  ModuleProviderE(DaggerAppComponent.SubcomponentFactory06 module) {
    this.module = module;
  }

  @Override
  public ListFragmentSubcomponent.Builder get() {
    // A null module fails here, not at construction; every call builds another builder.
    return module. new ListFragmentSubcomponentImpl();
  }
}
