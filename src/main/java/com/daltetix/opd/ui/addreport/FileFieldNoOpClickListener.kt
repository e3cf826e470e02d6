/*
 * A click listener that ignores every click it receives.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

object FileFieldNoOpClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        //DO NOTHING
    }
}
