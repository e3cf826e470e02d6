/*
 * Stand-in for the coroutine API of florent37's runtime-permission-kotlin, which no registry here
 * serves: askPermission asks the platform for the permissions that are not yet granted and returns
 * once all are granted, or throws PermissionException with those that were refused.
 */
package com.github.florent37.runtimepermission.kotlin.coroutines.experimental

import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.kotlin.PermissionException
import com.github.florent37.runtimepermission.kotlin.PermissionFragment
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FragmentActivity.askPermission(vararg permissions: String) {
    val activity = this
    val asked = permissions.toList()
    suspendCancellableCoroutine<Unit> { continuation ->
        PermissionFragment.ask(activity, asked) { denied, foreverDenied ->
            if (denied.isEmpty() && foreverDenied.isEmpty()) {
                continuation.resume(Unit)
            } else {
                continuation.resumeWithException(PermissionException(activity, asked, denied, foreverDenied))
            }
        }
    }
}
