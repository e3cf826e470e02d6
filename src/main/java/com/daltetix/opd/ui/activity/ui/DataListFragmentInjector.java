package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.M;

import c.b_2;

public final class DataListFragmentInjector implements b_2<DataListFragment> {
    /**
     * Replaces the current factory unconditionally, and null is stored as given.
     */
    public static void injectViewModelFactory(DataListFragment dataListFragment, M.b_2 viewModelFactory) {
        dataListFragment.viewModelFactory = viewModelFactory;
    }
}
