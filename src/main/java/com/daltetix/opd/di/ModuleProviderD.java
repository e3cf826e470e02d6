package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderD implements Provider<ProfileFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory05 module;

  ModuleProviderD(DaggerAppComponent.SubcomponentFactory05 module) {
    this.module = module;
  }

  @Override
  public ProfileFragmentSubcomponent.Builder get() {
    // Each call returns a new builder tied to this provider's own module instance.
    return module. new ProfileFragmentSubcomponentImpl();
  }
}
