/*
 * Sends its report to the adapter's onItemClick when the card is tapped under the default role.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.LabReport

internal class LabReportLayoutClickListener(
    private val adapter: LabReportAdapter,
    private val report: LabReport
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(report)
    }
}
