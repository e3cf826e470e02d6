package com.daltetix.opd.ui.activity

import android.Manifest
import androidx.appcompat.app.AlertDialog
import com.github.florent37.runtimepermission.kotlin.PermissionException
import com.github.florent37.runtimepermission.kotlin.a.a.b_2

internal class RequestPermissionsCoroutine(private val splashActivity: SplashActivity) {
    suspend fun run() {
        try {
            // checkForceUpdate runs only when this call returns without throwing
            // PermissionException.
            b_2.a(splashActivity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            splashActivity.checkForceUpdate()
        } catch (e: PermissionException) {
            if (e.e()) {
                for (permission: String in e.b()) {

                }
                // The dialog is built only when e() is true. Its "yes" button hands the exception
                // to PermissionRetryListener.
                val builder = AlertDialog.Builder(splashActivity)
                builder.a("Please accept our permissions")
                builder.b("yes", PermissionRetryListener(e))
                builder.a("no", DismissDialogListener)
                builder.c()
            }
            if (e.f()) {
                for (permission: String in e.c()) {

                }

                e.d()
            }
        }
    }
}
