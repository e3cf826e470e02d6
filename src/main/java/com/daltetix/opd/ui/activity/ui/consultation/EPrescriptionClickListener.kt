/*
 * Handles a click on a consultation's e-prescription action. If the e-prescription was already
 * sent to the patient, the fragment loads it. Otherwise the e-prescription web screen opens with
 * the consultation id, and its result returns to the fragment under request code 1213. The dialog
 * is dismissed in every case that reaches the end.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.Intent
import android.view.View
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.ui.activity.EPrescriptionWebViewActivity
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

internal class EPrescriptionClickListener(private val fragment: ConsultationListFragment,
                                         private val consultation: Consulatation,
                                         private val dialogRef: Ref.ObjectRef<AlertDialog?>) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        if (consultation.isERXSentToPatient!!)
        {
            // loadPrescription runs in the fragment, and its result comes back through the
            // fragment rather than through this listener.
            fragment.loadPrescription(consultation)
        }
        else
        {
            if (consultation.isERXSaved!!)
            {
                val intent = Intent(fragment.context, EPrescriptionWebViewActivity::class.java)
                intent.putExtra("CONSULTATION_ID", consultation.id)
                fragment.startActivityForResult(intent, 1213)
            }
            else
            {
                val intent = Intent(fragment.context, EPrescriptionWebViewActivity::class.java)
                intent.putExtra("CONSULTATION_ID", consultation.id)
                fragment.startActivityForResult(intent, 1213)
            }
        }


        // The dialog is read from the shared reference only now, after navigation has started; an
        // empty reference dismisses nothing.
        dialogRef.element?.dismiss() // we will dismiss instantly
    }
}
