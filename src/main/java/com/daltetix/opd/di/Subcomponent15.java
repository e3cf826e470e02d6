package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.DashboardFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DashboardFragment.
 */
interface Subcomponent15 extends AndroidInjector<DashboardFragment> {
    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
    }
}
