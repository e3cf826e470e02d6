/*
 * Injector contract for ReportsFragment, built through ReportsFragmentSubcomponentProvider's
 * Builder.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.ReportsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a ReportsFragment.
 */
interface ReportsFragmentSubcomponent extends AndroidInjector<ReportsFragment> {
    /**
     * create seeds the fragment, then builds.
     */
    abstract class Builder extends AndroidInjector.Builder<ReportsFragment> {
    }
}
