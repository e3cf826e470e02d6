/*
 * Injector type for RefundStatusFragment; RefundStatusFragmentSubcomponentProvider creates its
 * Builder on each call.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.ui.ui.refund.RefundStatusFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a RefundStatusFragment.
 */
interface RefundStatusFragmentSubcomponent extends AndroidInjector<RefundStatusFragment> {
    /**
     * The fragment is seeded before build produces the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<RefundStatusFragment> {
    }
}
