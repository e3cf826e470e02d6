/*
 * Injector contract for DoctorDashboardFragment; DoctorDashboardFragmentSubcomponentProvider
 * creates its Builder on each request.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.DoctorDashboardFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DoctorDashboardFragment.
 */
interface DoctorDashboardFragmentSubcomponent extends AndroidInjector<DoctorDashboardFragment> {
    /**
     * create seeds the fragment instance, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<DoctorDashboardFragment> {
    }
}
