/*
 * Declares the injector for AppointmentsFragment, built through the nested Builder that
 * AppointmentsFragmentSubcomponentProvider creates on each get call.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.appointments.AppointmentsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a AppointmentsFragment.
 */
interface AppointmentsFragmentSubcomponent extends AndroidInjector<AppointmentsFragment> {
    abstract class Builder extends AndroidInjector.Builder<AppointmentsFragment> {
    }
}
