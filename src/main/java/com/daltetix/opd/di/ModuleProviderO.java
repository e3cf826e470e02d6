package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderO implements Provider<ChatFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory16 module;

  ModuleProviderO(DaggerAppComponent.SubcomponentFactory16 module) {
    this.module = module;
  }

  @Override
  public ChatFragmentSubcomponent.Builder get() {
    // Instantiated through the stored module, so a null module throws on this line.
    return module. new ChatFragmentSubcomponentImpl();
  }
}
