/*
 * Click listener whose onClick does nothing, so clicks are swallowed.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // no-op
    }
}
