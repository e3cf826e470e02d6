package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderH implements Provider<VideoConferenceScreenSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory09 module;

  ModuleProviderH(DaggerAppComponent.SubcomponentFactory09 module) {
    this.module = module;
  }

  @Override
  public VideoConferenceScreenSubcomponent.Builder get() {
    // Every get yields a separate builder; nothing here caches or reuses earlier ones.
    return module. new SubcomponentBuilder13Impl();
  }
}
