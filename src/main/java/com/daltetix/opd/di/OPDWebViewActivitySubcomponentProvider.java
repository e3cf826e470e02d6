/*
 * Exposes OPDWebViewActivitySubcomponent builders through Provider.get(), constructing each one as
 * an inner instance of the held factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class OPDWebViewActivitySubcomponentProvider implements Provider<OPDWebViewActivitySubcomponent.Builder> {
  final DaggerAppComponent.OPDWebViewActivitySubcomponentFactory module;

  OPDWebViewActivitySubcomponentProvider(DaggerAppComponent.OPDWebViewActivitySubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public OPDWebViewActivitySubcomponent.Builder get() {
    // Nothing is cached, so each call yields a separate builder.
    return module. new OPDWebViewActivitySubcomponentBuilder();
  }
}
