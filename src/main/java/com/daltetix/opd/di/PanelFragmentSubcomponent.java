package com.daltetix.opd.di;

import com.daltetix.opd.ui.DoctorSpecializationFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a DoctorSpecializationFragment.
 */
interface PanelFragmentSubcomponent extends AndroidInjector<DoctorSpecializationFragment> {
    abstract class Builder extends AndroidInjector.Builder<DoctorSpecializationFragment> {
    }
}
