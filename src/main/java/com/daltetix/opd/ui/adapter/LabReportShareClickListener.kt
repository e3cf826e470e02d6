/*
 * Sends its report to onItemClick when the share button is tapped, the same call a card tap makes.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.LabReport

internal class LabReportShareClickListener(
    private val adapter: LabReportAdapter,
    private val report: LabReport
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(report)
    }
}
