/*
 * Injector contract for PatientProfileViewFragment; its Builder comes from
 * PatientProfileViewFragmentSubcomponentProvider.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.PatientProfileViewFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a PatientProfileViewFragment.
 */
interface PatientProfileViewFragmentSubcomponent extends AndroidInjector<PatientProfileViewFragment> {
    /**
     * create seeds the fragment instance, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<PatientProfileViewFragment> {
    }
}
