package com.daltetix.opd.ui;

public final class ScreenMembersInjector implements c.b_2<MasterListSearchFragment> {
  /**
   * Each method sets one field with no checks, independent of the other.
   */
  public static void injectAppConfig(MasterListSearchFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    instance.appExecutors = appConfig;
  }

  public static void injectViewModelFactory(MasterListSearchFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
