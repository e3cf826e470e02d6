/*
 * Injector type for UpcomingAppointmentFragment; UpcomingAppointmentFragmentSubcomponentProvider
 * hands out its Builder per call.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.UpcomingAppointmentFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a UpcomingAppointmentFragment.
 */
interface UpcomingAppointmentFragmentSubcomponent extends AndroidInjector<UpcomingAppointmentFragment> {
    /**
     * create seeds the fragment instance before calling build.
     */
    abstract class Builder extends AndroidInjector.Builder<UpcomingAppointmentFragment> {
    }
}
