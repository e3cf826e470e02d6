/*
 * Stand-in for PermissionException of florent37's runtime-permission-kotlin, which no registry
 * here serves: what askPermission throws when the platform did not grant every permission.
 * denied: refused, may be asked again; foreverDenied: refused with "don't ask again" (the platform
 * would not show its request any more), which only the app's settings screen can change.
 */
package com.github.florent37.runtimepermission.kotlin

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

class PermissionException internal constructor(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
    val denied: List<String>,
    val foreverDenied: List<String>
) : Exception() {

    fun hasDenied(): Boolean = denied.isNotEmpty()

    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()

    /** Opens the platform's settings screen of this app, where its permissions can be granted. */
    fun goToSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    /** Asks the platform again for the permissions of the first request; the answer is not reported back. */
    fun askAgain() {
        PermissionFragment.ask(activity, permissions) { _, _ -> }
    }
}
