/*
 * Submits the family-member update only when the host's form check passes, and otherwise the click
 * does nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

internal class ValidatedClickListener(private val host: AddFamilyMemberFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (host.checkFormValid()) host.submitUpdateRequest()
        }
    }
