package com.daltetix.opd.ui;

public final class FragmentMembersInjector implements c.b_2<DoctorEducationFragment> {
  /**
   * Overwrites the field on each call; no validation of the argument.
   */
  public static void injectViewModelFactory(DoctorEducationFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
