package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.ChangePassword
import com.daltetix.opd.api.model.Resource

/**
 * Exposes the change-password result; it starts as dataEmpty, then gets success or error from
 * ChangePasswordObserver.
 */
class ChangePasswordViewModel(private val appExecutors: AppExecutors,
                              private val oyeHelpService: OyeHelpService,
                              private val application: Application) : L() {
    private val changePasswordSource = z<Resource<String>>()

    init {
        changePasswordSource.b(Resource.dataEmpty("", null))

    }

    val changePasswordLive: z<Resource<String>> = changePasswordSource
    /**
     * The result arrives only through changePasswordLive; this returns nothing.
     */
    fun submitChangePassword(changePassword: ChangePassword) {
        oyeHelpService.changePassword(changePassword)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(ChangePasswordObserver(this))
    }
}
