/*
 * Click handler on the profile fragment that closes a shared dialog and opens the screen for
 * choosing an existing family member.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.daltetix.opd.ui.activity.ExistingFamilyMemberActivity
import kotlin.jvm.internal.Ref

internal class ExistingMemberClickListener(private val fragment: PatientProfileViewFragment, private val dialogRef: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(v: View) {
        (dialogRef.element as AlertDialog?)?.dismiss()
        val intent = Intent(fragment.requireActivity(), ExistingFamilyMemberActivity::class.java)
        fragment.startActivity(intent)
    }
}
