/*
 * Injector type for CreateDoctorAccountFragment, whose Builder DaggerAppComponent subclasses to
 * run ProfileStateMembersInjector on each fragment instance.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.signup.CreateDoctorAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a CreateDoctorAccountFragment.
 */
interface CreateDoctorAccountFragmentSubcomponent extends AndroidInjector<CreateDoctorAccountFragment> {
    abstract class Builder extends AndroidInjector.Builder<CreateDoctorAccountFragment> {
    }
}
