package com.daltetix.opd.ui;

public final class DialogMembersInjector implements c.b_2<InformationCenterVideoFragment> {
  /**
   * Assigns the field directly; a later call replaces the earlier value.
   */
  public static void injectViewModelFactory(InformationCenterVideoFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
