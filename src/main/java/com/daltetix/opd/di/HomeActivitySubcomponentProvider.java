/*
 * Provider of HomeActivitySubcomponent.Builder objects, each created from the factory passed in.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class HomeActivitySubcomponentProvider implements Provider<HomeActivitySubcomponent.Builder> {
  final DaggerAppComponent.HomeActivitySubcomponentFactory module;

  HomeActivitySubcomponentProvider(DaggerAppComponent.HomeActivitySubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public HomeActivitySubcomponent.Builder get() {
    // Every call returns a new builder bound to module.
    return module. new HomeActivitySubcomponentBuilder();
  }
}
