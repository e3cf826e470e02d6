/*
 * Injector contract for DataListFragment; DataListFragmentSubcomponentProvider supplies a new
 * Builder on each get.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.DataListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DataListFragment.
 */
interface DataListFragmentSubcomponent extends AndroidInjector<DataListFragment> {
    /**
     * create passes the fragment to seedInstance before build.
     */
    abstract class Builder extends AndroidInjector.Builder<DataListFragment> {
    }
}
