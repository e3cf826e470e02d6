/*
 * Sends its report to onItemClick when the card is tapped under the zero role type.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.LabReport

internal class LabReportSharedLayoutClickListener(
    private val adapter: LabReportAdapter,
    private val report: LabReport
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(report)
    }
}
