package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

/**
 * Three independent field writes; none checks for null or depends on another.
 */
public final class SocketMembersInjector implements c.b_2<UpcomingAppointmentFragment> {
  public static void injectViewModelFactory(UpcomingAppointmentFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHelpService(UpcomingAppointmentFragment instance,
      OyeHelpService helpService) {
    instance.oyeHelpService = helpService;
  }

  public static void injectSocket(UpcomingAppointmentFragment instance, io.socket.client.J socket) {
    instance.socket = socket;
  }
}
