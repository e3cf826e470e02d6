/*
 * Signs out through the tools view model. signOutReq must be set before run.
 */
package com.daltetix.opd.ui.activity

import io.reactivex.rxjava3.functions.Action

class WebViewSignOutAction(private val activity: OPDWebViewActivity) : Action {
  override fun run() {
    activity.toolsViewModel.signOut(activity.signOutReq!!)
  }

}
