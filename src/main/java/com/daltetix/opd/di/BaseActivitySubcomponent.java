package com.daltetix.opd.di;

import com.daltetix.opd.BaseActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a BaseActivity. Every activity that needs only BaseActivity's members is bound to it.
 */
interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
