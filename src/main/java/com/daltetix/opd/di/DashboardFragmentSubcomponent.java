/*
 * Injector contract for DashboardFragment; its Builder is handed out by
 * DashboardFragmentSubcomponentProvider.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.DashboardFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DashboardFragment.
 */
interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    /**
     * create seeds the fragment, then calls build.
     */
    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
    }
}
