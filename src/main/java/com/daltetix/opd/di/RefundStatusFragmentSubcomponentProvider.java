/*
 * Provider that returns RefundStatusFragmentSubcomponent builders, each a new inner object of the
 * stored factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class RefundStatusFragmentSubcomponentProvider implements Provider<RefundStatusFragmentSubcomponent.Builder> {
  final DaggerAppComponent.RefundStatusFragmentSubcomponentFactory module;

  RefundStatusFragmentSubcomponentProvider(DaggerAppComponent.RefundStatusFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public RefundStatusFragmentSubcomponent.Builder get() {
    // Throws NullPointerException if module is null, and otherwise never returns null.
    return module. new RefundStatusFragmentSubcomponentBuilder();
  }
}
