/*
 * Shares the item on screen with the picked IdName, a lab report when labReport is checked and
 * otherwise a prescription, each with the fragment's action value, then dismisses the dialog.
 */
package com.daltetix.opd.ui

import android.content.DialogInterface
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.PrescriptionReq
import com.daltetix.opd.api.model.ShareReq

internal class ShareDialogClickListener(private val fragment: ReportsFragment, private val idName: IdName?) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // The selected item's id is read with !!, so it must be set. A null idName sends a null
        // dataId.
        if (fragment.binding.labReport.isChecked) fragment.viewModel.shareReport(ShareReq(fragment.labReport?.id!!,
                idName?.dataId, fragment.actionReport))
        else fragment.viewModel.sharePrescription(PrescriptionReq(fragment.prescription?.id!!,
                idName?.dataId, fragment.actionPre))
        fragment .shareDialog?.dismiss()
    }

}
