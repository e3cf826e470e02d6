/*
 * Declares the dagger.android injector for AddFamilyMemberFragment, seeded and built through the
 * nested Builder.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.AddFamilyMemberFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a AddFamilyMemberFragment.
 */
interface AddFamilyMemberFragmentSubcomponent extends AndroidInjector<AddFamilyMemberFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddFamilyMemberFragment> {
    }
}
