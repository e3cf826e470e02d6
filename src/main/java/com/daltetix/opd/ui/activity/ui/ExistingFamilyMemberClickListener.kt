/*
 * Forwards a click to the fragment's listener's onInteraction; nothing happens while that listener
 * is null.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

internal class ExistingFamilyMemberClickListener(private val fragment: ExistingFamilyMemberFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.listener?.onInteraction()
    }

}
