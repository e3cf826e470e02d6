/*
 * Starts sign-out through the fragment's view model with its stored request, which must already be
 * set or the non-null assertion throws.
 */
package com.daltetix.opd.ui.activity.ui.tools

import io.reactivex.rxjava3.functions.Action

class SignOutAction(private val fragment: ToolsFragment) : Action {
    override fun run() {
        ToolsFragment.getViewModel(fragment)
            .signOut(ToolsFragment.getSignOutReq(fragment)!!)
    }

}
