/*
 * RxJava Action that signs out through the screen's toolsViewModel using its signOutRequest, which
 * must not be null.
 */
package com.daltetix.opd.ui.activity.ui

import io.reactivex.rxjava3.functions.Action

class SignOutRunnable(private val screen: PatientProfileEditScreen) : Action {

    override fun run() {
        screen.toolsViewModel.signOut(screen.signOutRequest!!)
    }

}
