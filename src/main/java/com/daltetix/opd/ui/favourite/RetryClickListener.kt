package com.daltetix.opd.ui.favourite

import android.view.View

/**
 * Forwards retry clicks to the listener of this owner.
 */
internal class RetryClickListener(private val owner: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // If no listener is returned, the click does nothing.
        owner.listener?.onInteraction()
    }
}
