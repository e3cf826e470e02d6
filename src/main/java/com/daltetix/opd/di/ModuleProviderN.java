package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderN implements Provider<ConsultationListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory15 module;

  ModuleProviderN(DaggerAppComponent.SubcomponentFactory15 module) {
    this.module = module;
  }

  @Override
  public ConsultationListFragmentSubcomponent.Builder get() {
    // Nothing is reused between calls; each builder belongs to the stored module.
    return module. new SubcomponentBuilder19Impl();
  }
}
