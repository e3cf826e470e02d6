package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderV implements Provider<UpcomingAppointmentFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory24 module;

  ModuleProviderV(DaggerAppComponent.SubcomponentFactory24 module) {
    this.module = module;
  }

  @Override
  public UpcomingAppointmentFragmentSubcomponent.Builder get() {
    // Builds a separate builder per call; the stored module is its outer instance.
    return module. new SubcomponentBuilder27Impl();
  }
}
