/*
 * Dismisses the dialog on any button press, then continues the splash flow using the observer's
 * activity.
 */
package com.daltetix.opd.ui.activity

import android.content.DialogInterface

class SplashRedirectClickListener(private val holder: BuildDetailsObserver) : DialogInterface.OnClickListener {

	override fun onClick(dialogInterface: DialogInterface, i: Int) {
		dialogInterface.dismiss()
		SplashActivity.navigateNext(holder.activity)
	}
}
