/*
 * Hands out DataListFragmentSubcomponent builders through the javax.inject Provider, creating each
 * one from the factory given to the constructor.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class DataListFragmentSubcomponentProvider implements Provider<DataListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.DataListFragmentSubcomponentFactory module;

  DataListFragmentSubcomponentProvider(DaggerAppComponent.DataListFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public DataListFragmentSubcomponent.Builder get() {
    // No builder is reused across calls.
    return module. new DataListFragmentSubcomponentBuilder();
  }
}
