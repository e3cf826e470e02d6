/*
 * Fills three fields of an UpcomingAppointmentFragment (viewModelFactory, oyeHelpService and
 * socket) from the providers given to the constructor. injectMembers fetches one value per
 * provider and assigns them in that order through the static helpers, each of which also works
 * alone for a single field.
 */
package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class SocketMembersInjector implements MembersInjector<UpcomingAppointmentFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OyeHelpService> oyeHelpServiceProvider;

  private final Provider<io.socket.client.Socket> socketProvider;

  public SocketMembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider, Provider<io.socket.client.Socket> socketProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    this.socketProvider = socketProvider;
  }

  public static void injectViewModelFactory(UpcomingAppointmentFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHelpService(UpcomingAppointmentFragment instance,
      OyeHelpService helpService) {
    instance.oyeHelpService = helpService;
  }

  public static void injectSocket(UpcomingAppointmentFragment instance, io.socket.client.Socket socket) {
    // The socket is stored as given; this class does not connect it or otherwise use it.
    instance.socket = socket;
  }

  @Override
  public void injectMembers(UpcomingAppointmentFragment instance) {
    // If a provider throws, the fields after it in this sequence are left with whatever they held
    // before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelpService(instance, oyeHelpServiceProvider.get());
    injectSocket(instance, socketProvider.get());
  }
}
