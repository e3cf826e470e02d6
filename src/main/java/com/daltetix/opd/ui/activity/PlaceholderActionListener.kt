/*
 * A click listener that shows a long snackbar with fixed placeholder text and an "Action" button
 * whose click handler is null.
 */
package com.daltetix.opd.ui.activity

import android.view.View
import com.google.android.material.snackbar.Snackbar

object PlaceholderActionListener : View.OnClickListener {

    override fun onClick(view: View) {
        val snack: Snackbar = Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
        snack.setAction("Action", null)
        snack.show()
    }
}
