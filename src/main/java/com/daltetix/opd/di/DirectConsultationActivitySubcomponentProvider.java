/*
 * Supplies DirectConsultationActivitySubcomponent.Builder objects as a Provider; get() asks the
 * held factory to create its inner builder.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DirectConsultationActivitySubcomponentProvider implements Provider<DirectConsultationActivitySubcomponent.Builder> {
  final DaggerAppComponent.DirectConsultationActivitySubcomponentFactory module;

  DirectConsultationActivitySubcomponentProvider(DaggerAppComponent.DirectConsultationActivitySubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DirectConsultationActivitySubcomponent.Builder get() {
    // Makes a new builder per call, with module as its enclosing instance.
    return module. new DirectConsultationActivitySubcomponentBuilder();
  }
}
