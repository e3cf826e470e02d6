/*
 * A javax.inject Provider that creates CreateAccountFragmentSubcomponent builders from the factory
 * passed at construction.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class CreateAccountFragmentSubcomponentProvider implements Provider<CreateAccountFragmentSubcomponent.Builder> {
  final DaggerAppComponent.CreateAccountFragmentSubcomponentFactory module;

  CreateAccountFragmentSubcomponentProvider(DaggerAppComponent.CreateAccountFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public CreateAccountFragmentSubcomponent.Builder get() {
    // module is the enclosing instance of each new builder.
    return module. new CreateAccountFragmentSubcomponentBuilder();
  }
}
