package com.daltetix.opd.di;

import javax.inject.Provider;

class ModuleProviderS implements Provider<PatientProfileViewFragmentSubcomponent.Builder> {
  final DaggerAppComponent.SubcomponentFactory20 module;

  ModuleProviderS(DaggerAppComponent.SubcomponentFactory20 module) {
    this.module = module;
  }

  @Override
  public PatientProfileViewFragmentSubcomponent.Builder get() {
    // A new builder every call, tied to the module captured by the constructor.
    return module. new SubcomponentBuilder24Impl();
  }
}
