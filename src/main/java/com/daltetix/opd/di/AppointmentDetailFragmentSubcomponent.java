/*
 * Declares the injector for AppointmentDetailFragment;
 * AppointmentDetailFragmentSubcomponentProvider creates its Builder anew on every get call.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.main.overview.AppointmentDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a AppointmentDetailFragment.
 */
interface AppointmentDetailFragmentSubcomponent extends AndroidInjector<AppointmentDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<AppointmentDetailFragment> {
    }
}
