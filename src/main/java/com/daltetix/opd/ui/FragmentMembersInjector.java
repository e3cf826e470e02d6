/*
 * Sets the viewModelFactory field of a DoctorEducationFragment; injectMembers fetches the factory
 * from the stored provider and writes it through the static helper.
 */
package com.daltetix.opd.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<DoctorEducationFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentMembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(DoctorEducationFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(DoctorEducationFragment instance) {
    // The provider is asked anew on each call, so repeated injection replaces the field's current
    // value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
