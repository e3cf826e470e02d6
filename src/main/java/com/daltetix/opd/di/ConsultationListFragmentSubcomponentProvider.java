/*
 * Lets ConsultationListFragmentSubcomponent builders be obtained through Provider.get(), which
 * creates each builder as an inner object of the saved factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class ConsultationListFragmentSubcomponentProvider implements Provider<ConsultationListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ConsultationListFragmentSubcomponentFactory module;

  ConsultationListFragmentSubcomponentProvider(DaggerAppComponent.ConsultationListFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public ConsultationListFragmentSubcomponent.Builder get() {
    // Returns a new builder each time.
    return module. new ConsultationListFragmentSubcomponentBuilder();
  }
}
