package com.daltetix.opd.ui;

public final class ViewMembersInjector implements c.b_2<ViewAppointmentFragment> {
  /**
   * Direct assignment; calling again replaces the previously stored value.
   */
  public static void injectViewModelFactory(ViewAppointmentFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
