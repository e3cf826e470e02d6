/*
 * Injector type for DoctorProfileFragment, whose Builder DoctorProfileFragmentSubcomponentProvider
 * makes per call.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DoctorProfileFragment.
 */
interface DoctorProfileFragmentSubcomponent extends AndroidInjector<DoctorProfileFragment> {
    /**
     * create seeds the profile fragment, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<DoctorProfileFragment> {
    }
}
