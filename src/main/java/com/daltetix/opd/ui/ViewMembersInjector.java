/*
 * Sets the viewModelFactory field of a ViewAppointmentFragment; injectMembers reads the stored
 * provider once per call and writes the value through the static helper.
 */
package com.daltetix.opd.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<ViewAppointmentFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewMembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(ViewAppointmentFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ViewAppointmentFragment instance) {
    // Injecting the same fragment twice replaces the field with the provider's newest result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
