/*
 * Injector contract for DoctorSpecializationFragment;
 * DoctorSpecializationFragmentSubcomponentProvider returns its Builder.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.DoctorSpecializationFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DoctorSpecializationFragment.
 */
interface DoctorSpecializationFragmentSubcomponent extends AndroidInjector<DoctorSpecializationFragment> {
    /**
     * create seeds the fragment instance before calling build.
     */
    abstract class Builder extends AndroidInjector.Builder<DoctorSpecializationFragment> {
    }
}
