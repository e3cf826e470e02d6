package com.daltetix.opd.binding;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

/**
 * The DataBindingComponent a fragment hands to DataBindingUtil.inflate. No binding in this app
 * uses an instance binding adapter, so the component asks nothing of the fragment.
 */
public class DataBindingComponentImpl implements DataBindingComponent {

    public DataBindingComponentImpl(Fragment fragment) {
    }
}
