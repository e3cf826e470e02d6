/*
 * Closes NewPasswordActivity on a click on any view.
 */
package com.daltetix.opd.ui.activity

import android.view.View

class FinishClickListener(private val activity: NewPasswordActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.finish()
  }
}
