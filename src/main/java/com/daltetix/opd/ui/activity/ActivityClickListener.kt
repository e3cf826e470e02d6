/*
 * Forwards a click on any view to the activity's setupWebView.
 */
package com.daltetix.opd.ui.activity

import android.view.View

class ActivityClickListener(private val activity: OPDWebViewActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.setupWebView()
  }
}
