/*
 * Runs the splash screen's permission request as a suspend step: it asks for camera, audio and
 * storage access and moves on to the force-update check only once all are granted. A refusal
 * arrives as a PermissionException, so checkForceUpdate is skipped on that path.
 */
package com.daltetix.opd.ui.activity

import android.Manifest
import androidx.appcompat.app.AlertDialog
import com.github.florent37.runtimepermission.kotlin.PermissionException
import com.github.florent37.runtimepermission.kotlin.coroutines.experimental.askPermission

internal class RequestPermissionsCoroutine(private val splashActivity: SplashActivity) {
    suspend fun run() {
        try {
            // Suspends until the user answers, and throws instead of returning when any permission
            // is refused.
            splashActivity.askPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            splashActivity.checkForceUpdate()
        } catch (e: PermissionException) {
            if (e.hasDenied()) {
                for (permission: String in e.denied) {

                }
                // The dialog is built only when hasDenied() is true. Its "yes" button hands the exception
                // to PermissionRetryListener.
                val builder = AlertDialog.Builder(splashActivity)
                builder.setMessage("Please accept our permissions")
                builder.setPositiveButton("yes", PermissionRetryListener(e))
                builder.setNegativeButton("no", DismissDialogListener)
                builder.show()
            }
            // Checked independently of hasDenied, so one exception can both show the retry dialog
            // and open the settings screen.
            if (e.hasForeverDenied()) {
                for (permission: String in e.foreverDenied) {

                }

                e.goToSettings()
            }
        }
    }
}
