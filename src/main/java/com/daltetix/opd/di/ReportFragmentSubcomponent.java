package com.daltetix.opd.di;

import com.daltetix.opd.ui.addreport.AddNewReportFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a AddNewReportFragment.
 */
interface ReportFragmentSubcomponent extends AndroidInjector<AddNewReportFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddNewReportFragment> {
    }
}
