/*
 * Declares the injector type for ConsultationListFragment; DaggerAppComponent subclasses its
 * Builder and returns a lambda that runs SessionMembersInjector as the subcomponent.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.consultation.ConsultationListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a ConsultationListFragment.
 */
interface ConsultationListFragmentSubcomponent extends AndroidInjector<ConsultationListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ConsultationListFragment> {
    }
}
