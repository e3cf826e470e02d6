/*
 * Rx action that signs out via toolsViewModel, throwing NullPointerException when signOutReq is
 * null.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.SignOutReq
import io.reactivex.rxjava3.functions.Action

class SignOutRunnable(
    private val activity: HomeActivity
): Action {
    override fun run() {
        activity.toolsViewModel.signOut(
            activity.signOutReq ?: throw NullPointerException())
    }
}
