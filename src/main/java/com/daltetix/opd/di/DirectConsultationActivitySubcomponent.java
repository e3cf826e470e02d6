/*
 * Injector type for DirectConsultationActivity, reached through the Builder that
 * DirectConsultationActivitySubcomponentProvider returns.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.DirectConsultationActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a DirectConsultationActivity.
 */
interface DirectConsultationActivitySubcomponent extends AndroidInjector<DirectConsultationActivity> {
    /**
     * The activity must be seeded before build produces the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<DirectConsultationActivity> {
    }
}
