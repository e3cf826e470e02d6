/*
 * Shows LabReport items in the report_item row inside DataBindingListAdapter, compared by
 * LabReportDiffCallback. bind formats the performedOn date and fills in the test name. It then
 * reads a role type from default shared preferences. That role decides which card listener is
 * attached and whether the share button and uploader line appear. Every listener sends the report
 * to the same onItemClick. The shared-with line is filled for every role.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.binding.ReportItemBinding
import com.daltetix.opd.util.Constants
import java.text.SimpleDateFormat

/**
 *  Adapter for the list of lab reports.
 */
class LabReportAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val onItemClick: ((LabReport) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<LabReport, ReportItemBinding>(
    appExecutors, LabReportDiffCallback()
) {

    /**
     * attachToParent is false because the list attaches the row itself.
     */
    override fun createBinding(parent: ViewGroup): ReportItemBinding {
        return DataBindingUtil.inflate<ReportItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.report_item,
            parent,
            false,
            dataBindingComponent
        )
    }

    override fun bind(binding: ReportItemBinding, item: LabReport, position: Int) {

        // performedOn must be in yyyy-MM-dd form. Otherwise parse throws ParseException. Both
        // formatters use the default locale.
        var date = SimpleDateFormat("yyyy-MM-dd").parse(item?.performedOn)
        // Gives an abbreviated weekday, a space before the comma, and the day without a leading
        // zero.
        val formattedDate = SimpleDateFormat("EEE , d MMM yyyy").format(date)
        binding.tvTime.text = formattedDate
        binding.tvTestName.text = item?.testName
        binding.reportShare.setOnClickListener(
            LabReportShareClickListener(
                this,
                item
            )
        )

        // Preferences are read on every bind, so a changed role shows up as rows are rebound.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key yields 0.
        val roleType = preferences.getInt(Constants.Keys.roleTypeKey, 0)

        // For the default role the share button is hidden and a tap on the card goes to
        // onItemClick.
        if (roleType == Constants.Keys.defaultType) {
            binding.reportShare.visibility = View.GONE
            binding.reportLayout.setOnClickListener(
                LabReportLayoutClickListener(
                    this,
                    item
                )
            )
        } else if (roleType == Constants.Keys.zeroType) {

            //enable click on card
            binding.reportLayout.setOnClickListener(
                LabReportSharedLayoutClickListener(
                    this,
                    item
                )
            )

            //show/hide the share button and whole card based on the permissions
            if (item?.canShareAndPrescription == true || item?.canViewReportsAndPrescription == true) {
                // Setting either permission shows the share button and keeps the card clickable.
                // If both are false or null, both are turned off.
                binding.reportShare.visibility = View.VISIBLE
                binding.reportLayout.isClickable = true
            } else {
                binding.reportShare.visibility = View.GONE
                // This comes after setOnClickListener, which would otherwise turn clicking back
                // on.
                binding.reportLayout.isClickable = false
            }

            if (item?.uploadedBy != null) {
                // The label shows the uploader after a fixed prefix. A null uploader hides the
                // line.
                binding.tvUploadedBy.text = "Uploaded By: ${item.uploadedBy}"
                binding.tvUploadedBy.visibility = View.VISIBLE
            } else
                binding.tvUploadedBy.visibility = View.GONE
        }

        // Entries are joined as "first last, ", and the last separator is dropped. A null entry
        // prints "null null".
        if (item?.sharedWith != null && item.sharedWith!!.isNotEmpty()) {
            // With one entry the builder holds "Shared With:A B, ", and the label becomes "Shared
            // With:A B". No space follows the colon.
            val sb = StringBuilder()
            sb.append("Shared With:")
            for (name in item.sharedWith!!) {
                sb.append("${name?.firstName} ${name?.lastName}, ")
            }

            val names = sb.toString()
            // removes the trailing comma and space of the last separator
            binding.tvSharedWith.text = names.dropLast(2)
            binding.tvSharedWith.visibility = View.VISIBLE
        } else
            binding.tvSharedWith.visibility = View.GONE

        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
    }
}
