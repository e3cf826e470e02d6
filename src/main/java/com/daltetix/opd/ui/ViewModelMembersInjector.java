package com.daltetix.opd.ui;

public final class ViewModelMembersInjector implements c.b_2<FamilyMemberSearchFragment> {
  /**
   * Both setters write separate fields directly, so the order they are called in does not matter.
   */
  public static void injectAppConfig(FamilyMemberSearchFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    instance.appExecutors = appConfig;
  }

  public static void injectViewModelFactory(FamilyMemberSearchFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
