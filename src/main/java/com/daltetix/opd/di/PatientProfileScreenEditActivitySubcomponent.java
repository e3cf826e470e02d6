/*
 * Injector type for PatientProfileScreenEditActivity;
 * PatientProfileScreenEditActivitySubcomponentProvider returns a new Builder per get.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a PatientProfileScreenEditActivity.
 */
interface PatientProfileScreenEditActivitySubcomponent extends AndroidInjector<PatientProfileScreenEditActivity> {
    /**
     * create seeds the edit activity, then calls build to get the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<PatientProfileScreenEditActivity> {
    }
}
