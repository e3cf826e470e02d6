/*
 * Injector contract for DoctorListFragment; each DoctorListFragmentSubcomponentProvider get yields
 * a Builder.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.DoctorListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DoctorListFragment.
 */
interface DoctorListFragmentSubcomponent extends AndroidInjector<DoctorListFragment> {
    /**
     * The fragment is seeded before build returns the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<DoctorListFragment> {
    }
}
