/*
 * Shows Prescription items in the same report_item row used for lab reports, compared by
 * PrescriptionDiffCallback. bind builds a date-and-clinic line and shows the doctor's name in the
 * title field. It then reads the role type from default shared preferences. That role decides the
 * card listener and whether the share button and uploader line appear. The shared-with line is
 * built for every role.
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
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.binding.ReportItemBinding
import com.daltetix.opd.util.Constants
import java.text.SimpleDateFormat

/**
 *  Adapter for the list of prescriptions.
 */
class PrescriptionAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    val onItemClick: ((Prescription) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<Prescription, ReportItemBinding>(
    appExecutors, PrescriptionDiffCallback()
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

    override fun bind(binding: ReportItemBinding, item: Prescription, position: Int) {

        // date must be in yyyy-MM-dd form. Otherwise parse throws ParseException.
        var date = SimpleDateFormat("yyyy-MM-dd").parse(item?.date)
        val formattedDate = SimpleDateFormat("EEE , d MMM yyyy").format(date)
        // Joins the date and clinic with " | ". A null clinicName prints as "null".
        binding.tvTime.text = formattedDate + " | " + item?.clinicName
        // The doctor's name goes into the field that holds the test name for lab reports.
        binding.tvTestName.text = item?.doctorName

        // The share button always gets this listener, whatever the role.
        binding.reportShare.setOnClickListener(
            PrescriptionDetailClickListener(
                this,
                item
            )
        )

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key yields 0.
        val roleType = preferences.getInt(Constants.Keys.roleTypeKey, 0)

        // For the default role the share button is hidden and the card gets the card listener.
        if (roleType == Constants.Keys.defaultType) {
            binding.reportShare.visibility = View.GONE
            binding.reportLayout.setOnClickListener(
                PrescriptionCardClickListener(
                    this,
                    item
                )
            )
        } else if (roleType == Constants.Keys.zeroType) {
            //show share button
            binding.reportShare.visibility = View.VISIBLE

            //enable click on card
            binding.reportLayout.setOnClickListener(PrescriptionActionClickListener(this, item))

            //show/hide the share button and whole card based on the permissions
            if (roleType == Constants.Keys.zeroType) {
                // The permission check decides the final state. Either flag keeps share visible
                // and the card clickable. Otherwise the VISIBLE set above is replaced with GONE
                // and clicking is turned off after setOnClickListener.
                if (item?.canShareAndPrescription == true || item?.canViewReportsAndPrescription == true) {
                    binding.reportShare.visibility = View.VISIBLE
                    binding.reportLayout.isClickable = true
                } else {
                    binding.reportShare.visibility = View.GONE
                    binding.reportLayout.isClickable = false
                }
            }

            // Unlike lab reports, an uploader of "-" is treated as absent and hides the line.
            if (item?.uploadedBy != null && item?.uploadedBy != "-") {
                // The smart cast from the null check lets uploadedBy be used without a safe call.
                binding.tvUploadedBy.text = "Uploaded By: ${item.uploadedBy}"
                binding.tvUploadedBy.visibility = View.VISIBLE
            } else
                binding.tvUploadedBy.visibility = View.GONE
        }

        // Each entry adds "first last, ", so two names end as "Shared With:A B, C D" once the
        // last two characters are dropped. A null entry prints "null null".
        if (item?.sharedWith != null && item.sharedWith!!.isNotEmpty()) {
            val sb = StringBuilder()
            sb.append("Shared With:")
            for (name in item.sharedWith!!) {
                sb.append("${name?.firstName} ${name?.lastName}, ")
            }

            // The text ends in ", ", which the next step removes.
            val names = sb.toString()
            // removes the trailing comma and space of the last separator
            binding.tvSharedWith.text = names.dropLast(2)
            // An empty or null list hides the line.
            binding.tvSharedWith.visibility = View.VISIBLE
        } else
            binding.tvSharedWith.visibility = View.GONE

        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
    }
}
