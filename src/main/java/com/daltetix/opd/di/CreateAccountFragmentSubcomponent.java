/*
 * Injector type for CreateAccountFragment, whose Builder DaggerAppComponent subclasses to run
 * ProfileMembersInjector on each fragment.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.signup.CreateAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a CreateAccountFragment.
 */
interface CreateAccountFragmentSubcomponent extends AndroidInjector<CreateAccountFragment> {
    abstract class Builder extends AndroidInjector.Builder<CreateAccountFragment> {
    }
}
