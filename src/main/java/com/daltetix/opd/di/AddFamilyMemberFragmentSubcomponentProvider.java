/*
 * Supplies AddFamilyMemberFragmentSubcomponent builders as a javax.inject Provider, tying each one
 * to the factory held in module.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class AddFamilyMemberFragmentSubcomponentProvider implements Provider<AddFamilyMemberFragmentSubcomponent.Builder> {
  final DaggerAppComponent.AddFamilyMemberFragmentSubcomponentFactory module;

  AddFamilyMemberFragmentSubcomponentProvider(DaggerAppComponent.AddFamilyMemberFragmentSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public AddFamilyMemberFragmentSubcomponent.Builder get() {
    // Each call makes a new builder.
    return module. new AddFamilyMemberFragmentSubcomponentBuilder();
  }
}
