package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderZ implements Provider<ReportFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory27 module;

  ModuleProviderZ(DaggerAppComponent.SubcomponentFactory27 module) {
    this.module = module;
  }

  @Override
  public ReportFragmentSubcomponent.Builder get() {
    // One fresh builder per call, created in the scope of the stored module.
    return module. new ReportFragmentSubcomponentImpl();
  }
}
