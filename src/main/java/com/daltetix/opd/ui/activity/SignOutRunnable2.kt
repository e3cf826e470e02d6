package com.daltetix.opd.ui.activity

class SignOutRunnable2(private val activity: OPDWebViewActivity) : f.a.a.d.a_2 {
  override fun run() {
    // Throws if signOutReq is still null when this runs.
    activity.toolsViewModel.signOut(activity.signOutReq!!)
  }

}
