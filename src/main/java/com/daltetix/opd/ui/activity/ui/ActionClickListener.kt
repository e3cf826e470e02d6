/*
 * Forwards every click to the fragment's listener, if one is set.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

class ActionClickListener constructor(private val screen: AddFamilyMemberFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        screen.listener?.onInteraction()
    }
}
