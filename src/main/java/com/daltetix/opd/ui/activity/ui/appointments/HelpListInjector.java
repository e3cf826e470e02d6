package com.daltetix.opd.ui.activity.ui.appointments;

import androidx.lifecycle.M;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import c.b_2;

public final class HelpListInjector implements b_2<AppointmentsFragment> {
    public static void injectViewModelFactory(AppointmentsFragment appointmentsFragment, M.b_2 viewModelFactory) {
        appointmentsFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectHelpService(AppointmentsFragment appointmentsFragment, OyeHelpService oyeHelpService) {
        appointmentsFragment.oyeHelpService = oyeHelpService;
    }

    /**
     * The executors are stored in the fragment's adapter field, so that field's type must accept
     * AppExecutors. Null passes through unchecked.
     */
    public static void injectAppConfig(AppointmentsFragment appointmentsFragment, AppExecutors appExecutors) {
        appointmentsFragment.adapter = appExecutors;
    }
}
