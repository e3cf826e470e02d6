/*
 * Part of the stand-in for florent37's runtime-permission-kotlin, which no registry here serves:
 * a fragment without a view, added to the activity, that asks the platform for permissions
 * (Fragment.requestPermissions, which goes through ActivityCompat) and reports which were refused,
 * and which of those were refused for good. It removes itself afterwards.
 */
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionFragment : Fragment() {

    private var onResult: ((denied: List<String>, foreverDenied: List<String>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            requestPermissions(requireArguments().getStringArray(ARG_PERMISSIONS) ?: emptyArray(), RC_PERMISSIONS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != RC_PERMISSIONS) {
            return
        }
        val denied = ArrayList<String>()
        val foreverDenied = ArrayList<String>()
        permissions.forEachIndexed { i, permission ->
            if (grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permission)) denied.add(permission) else foreverDenied.add(permission)
            }
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(denied, foreverDenied)
    }

    companion object {
        private const val TAG = "RuntimePermission"
        private const val RC_PERMISSIONS = 1
        private const val ARG_PERMISSIONS = "permissions"

        /** Calls onResult with empty lists at once when every permission is already granted. */
        internal fun ask(
            activity: FragmentActivity,
            permissions: List<String>,
            onResult: (denied: List<String>, foreverDenied: List<String>) -> Unit
        ) {
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                onResult(emptyList(), emptyList())
                return
            }
            val fragment = PermissionFragment()
            fragment.arguments = Bundle().apply { putStringArray(ARG_PERMISSIONS, permissions.toTypedArray()) }
            fragment.onResult = onResult
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        }
    }
}
