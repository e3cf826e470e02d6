package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import c.b_2;
import io.socket.client.J;

/**
 * Four independent field writes. Their order does not matter, and none of them rejects null.
 */
public final class DoctorListFragmentInjector implements b_2<DoctorListFragment> {
    /**
     * Only stores the socket reference, and nothing here connects it.
     */
    public static void injectSocket(DoctorListFragment doctorListFragment, J socket) {
        doctorListFragment.socket = socket;
    }

    public static void injectHelpService(DoctorListFragment doctorListFragment, OyeHelpService oyeHelpService) {
        doctorListFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectAppConfig(DoctorListFragment doctorListFragment, AppExecutors appExecutors) {
        doctorListFragment.appExecutors = appExecutors;
    }

    public static void injectViewModelFactory(DoctorListFragment doctorListFragment, M.b_2 viewModelFactory) {
        doctorListFragment.viewModelFactory = viewModelFactory;
    }
}
