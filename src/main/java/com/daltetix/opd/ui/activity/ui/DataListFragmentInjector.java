/*
 * Gives a DataListFragment its ViewModelProvider.Factory: the provider passed to the constructor
 * is resolved in injectMembers, and the result is stored via injectViewModelFactory.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DataListFragmentInjector implements MembersInjector<DataListFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DataListFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(DataListFragment dataListFragment, ViewModelProvider.Factory viewModelFactory) {
        // Direct assignment with no checks; the field must not be private for this class to reach
        // it.
        dataListFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DataListFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
