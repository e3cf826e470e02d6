package com.daltetix.opd.ui.activity.ui.tools

import f.a.a.d.a_2

class SignOutAction(private val fragment: ToolsFragment) : a_2 {
    /**
     * The !! throws if this runs before onActivityCreated has built the request.
     */
    override fun run() {
        ToolsFragment.getViewModel(fragment)
            .signOut(ToolsFragment.getSignOutReq(fragment)!!)
    }

}
