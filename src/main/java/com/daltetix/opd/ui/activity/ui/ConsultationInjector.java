package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import com.daltetix.opd.AppExecutors;

import c.b_2;

public final class ConsultationInjector implements b_2<DoctorScheduleFragment> {
    public static void injectViewModelFactory(DoctorScheduleFragment doctorScheduleFragment, M.b_2 viewModelFactory) {
        doctorScheduleFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The executors are stored in the fragment's applicationComponent field, so that field's type
     * must accept AppExecutors.
     */
    public static void injectAppConfig(DoctorScheduleFragment doctorScheduleFragment, AppExecutors appExecutors) {
        doctorScheduleFragment.applicationComponent = appExecutors;
    }
}
