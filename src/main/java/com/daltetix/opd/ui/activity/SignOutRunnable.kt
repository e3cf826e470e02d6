package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.SignOutReq

class SignOutRunnable(
    private val activity: HomeActivity
): f.a.a.d.a_2 {
    /**
     * A null sign-out request throws before signOut is called.
     */
    override fun run() {
        HomeActivity.getToolsViewModel(activity).signOut(
            HomeActivity.getSignOutReq(activity) ?: throw NullPointerException())
    }
}
