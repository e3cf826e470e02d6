package com.daltetix.opd.ui.activity.ui

import io.reactivex.functions.Action

class SignOutRunnable(private val screen: PatientProfileEditScreen) : Action {

    override fun run() {
        // screen.signOutRequest must be set before this action runs, or it throws.
        screen.getToolsViewModel().signOut(screen.signOutRequest!!)
    }

}
