package com.daltetix.opd.ui.activity

import android.content.DialogInterface
import com.github.florent37.runtimepermission.kotlin.PermissionException

internal class PermissionRetryListener(private val permissionException: PermissionException) : DialogInterface.OnClickListener {

    /**
     * Ignores which button was pressed and always calls askAgain() on the stored exception.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        permissionException.askAgain()
    }
}
