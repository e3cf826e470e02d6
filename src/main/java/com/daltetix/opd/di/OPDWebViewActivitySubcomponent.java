/*
 * Injector contract for OPDWebViewActivity, built via the Builder from
 * OPDWebViewActivitySubcomponentProvider.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.OPDWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a OPDWebViewActivity.
 */
interface OPDWebViewActivitySubcomponent extends AndroidInjector<OPDWebViewActivity> {
    /**
     * The activity is seeded first; build then returns the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<OPDWebViewActivity> {
    }
}
