/*
 * Forwards every toggle of a compound button to HomeActivity.setAvailabilityFor with the new
 * checked state.
 */
package com.daltetix.opd.ui.activity

import android.widget.CompoundButton

internal class HomeCheckedChangeListener(val activity: HomeActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        HomeActivity.setAvailabilityFor(activity, isChecked)
    }

}
