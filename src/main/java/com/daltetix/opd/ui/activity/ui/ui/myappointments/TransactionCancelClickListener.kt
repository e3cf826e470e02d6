/*
 * On click, asks the fragment's viewModel for an invoice preview when the appointment exists with
 * a positive transactionID. It then always dismisses the dialog.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.view.View
import com.daltetix.opd.api.model.Appointments
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

internal class TransactionCancelClickListener(private val fragment: MyAppointmentsFragment, private val appointments: Appointments?, private val dialogRef: Ref.ObjectRef<AlertDialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (appointments != null && appointments.transactionID > 0) {
            fragment.viewModel.downloadInvoicePreview(appointments.transactionID)
        }
        // Runs even when no download was started; element must be set before the click, or !!
        // throws.
        dialogRef.element!!.dismiss()
    }
}
