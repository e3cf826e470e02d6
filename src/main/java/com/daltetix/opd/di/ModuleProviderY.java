package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderY implements Provider<ReviewFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory26 module;

  ModuleProviderY(DaggerAppComponent.SubcomponentFactory26 module) {
    this.module = module;
  }

  @Override
  public ReviewFragmentSubcomponent.Builder get() {
    // No builder is reused; every call instantiates one inside the captured module.
    return module. new ReviewFragmentSubcomponentImpl();
  }
}
