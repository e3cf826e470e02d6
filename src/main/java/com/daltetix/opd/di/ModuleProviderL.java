package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderL implements Provider<DirectConsultationActivitySubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory10 module;

  ModuleProviderL(DaggerAppComponent.SubcomponentFactory10 module) {
    this.module = module;
  }

  @Override
  public DirectConsultationActivitySubcomponent.Builder get() {
    // Creates a builder in the stored module's scope; repeated calls give separate builders.
    return module. new SubcomponentBuilder17Impl();
  }
}
