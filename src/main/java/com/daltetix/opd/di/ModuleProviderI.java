package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderI implements Provider<PatientProfileScreenEditActivitySubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory11 module;

  ModuleProviderI(DaggerAppComponent.SubcomponentFactory11 module) {
    this.module = module;
  }

  @Override
  public PatientProfileScreenEditActivitySubcomponent.Builder get() {
    // A new inner builder on each call, created against the module passed in.
    return module. new SubcomponentBuilder14Impl();
  }
}
