package com.daltetix.opd.ui;

public final class PanelMembersInjector implements c.b_2<DoctorSpecializationFragment> {
  /**
   * Both setters assign separate fields directly, so their call order is irrelevant.
   */
  public static void injectAppConfig(DoctorSpecializationFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    instance.appExecutors = appConfig;
  }

  public static void injectViewModelFactory(DoctorSpecializationFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
