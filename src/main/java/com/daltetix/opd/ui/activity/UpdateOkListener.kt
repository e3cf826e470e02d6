package com.daltetix.opd.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.daltetix.opd.R

/**
 * "OK" of the optional update dialog: opens the app's store page and closes the splash. "Remind
 * Later" (SplashRedirectClickListener) goes on instead.
 */
class UpdateOkListener(private val holder: BuildDetailsObserver) : DialogInterface.OnClickListener {

	override fun onClick(dialogInterface: DialogInterface, i: Int) {
		dialogInterface.dismiss()
		val activity = holder.activity
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.android_play_store_link) + activity.packageName)))
		activity.finish()
	}
}
