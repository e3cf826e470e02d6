/*
 * Sets the viewModelFactory field of an InformationCenterVideoFragment from one provider, asking
 * that provider again on every injectMembers call.
 */
package com.daltetix.opd.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DialogMembersInjector implements MembersInjector<InformationCenterVideoFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public DialogMembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(InformationCenterVideoFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(InformationCenterVideoFragment instance) {
    // Calling this again on the same fragment overwrites the field with whatever the provider
    // returns next.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
