/*
 * Injector type for HomeActivity; HomeActivitySubcomponentProvider supplies its Builder.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a HomeActivity.
 */
interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    /**
     * create seeds the activity, then builds.
     */
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
    }
}
