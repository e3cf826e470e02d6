package com.daltetix.opd.component;

import androidx.fragment.app.Fragment;

/**
 * The same component as binding.DataBindingComponentImpl, under the package that
 * MyAppointmentsFragment and NotificationFragment import.
 */
public class DataBindingComponentImpl extends com.daltetix.opd.binding.DataBindingComponentImpl {

    public DataBindingComponentImpl(Fragment fragment) {
        super(fragment);
    }
}
