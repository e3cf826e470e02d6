package com.daltetix.opd.ui;

import com.daltetix.opd.api.OyeHelpService;

/**
 * Each setter overwrites one field directly; none validates its argument or reads others.
 */
public final class ChatMembersInjector implements c.b_2<ReportsFragment> {
  public static void injectViewModelFactory(ReportsFragment instance,
      androidx.lifecycle.M.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppConfig(ReportsFragment instance,
      com.daltetix.opd.AppExecutors appConfig) {
    instance.appExecutors = appConfig;
  }

  public static void injectHelpService(ReportsFragment instance, OyeHelpService helpService) {
    instance.oyeHelpService = helpService;
  }
}
