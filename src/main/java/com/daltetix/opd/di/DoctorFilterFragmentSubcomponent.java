/*
 * Injector type for DoctorFilterFragment, built through DoctorFilterFragmentSubcomponentProvider's
 * fresh Builder.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.filter.DoctorFilterFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DoctorFilterFragment.
 */
interface DoctorFilterFragmentSubcomponent extends AndroidInjector<DoctorFilterFragment> {
    /**
     * create seeds the fragment first, then calls build.
     */
    abstract class Builder extends AndroidInjector.Builder<DoctorFilterFragment> {
    }
}
