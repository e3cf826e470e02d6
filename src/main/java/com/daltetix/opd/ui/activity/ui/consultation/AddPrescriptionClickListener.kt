/*
 * Opens the new-prescription screen for the user who sent a consultation, then closes the
 * surrounding dialog at once. The fragment gets the screen's result under request code 1213.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.Intent
import android.view.View
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.ui.AddNewPrescriptionActivity
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

internal class AddPrescriptionClickListener(private val fragment: ConsultationListFragment,
                                           private val consultation: Consulatation?,
                                           private val dialogRef: Ref.ObjectRef<AlertDialog?>) : View.OnClickListener
{
    override fun onClick(v: View?)
    {

        // This is null when either the consultation or its sender is missing.
        val userId = consultation?.fromUser?.id

        val intent = Intent(fragment.context, AddNewPrescriptionActivity::class.java)
        intent.putExtra("TO_USER_ID", userId)
        fragment.startActivityForResult(intent, 1213)
        // The dialog is read from the shared reference at click time, so it can be assigned after
        // this listener is built. Nothing is dismissed while the reference is still empty.
        dialogRef.element?.dismiss() // we will dismiss instantly
    }
}
