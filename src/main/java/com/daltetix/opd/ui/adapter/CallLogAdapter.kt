/*
 * Shows call-log entries as data-bound list rows, and the base adapter diffs updates with
 * CallLogDiffCallback on the given executors. createBinding inflates each row with the supplied
 * binding component. bind fills the name, call type, a duration-or-status label and a start time,
 * then flushes bindings at once.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.ConsultationCallLog
import com.daltetix.opd.binding.CallLogListItemBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class CallLogAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    private val callback: ((ConsultationCallLog) -> Unit)?,
    private val context: Context
) : DataBindingListAdapter<ConsultationCallLog, CallLogListItemBinding>(
    appExecutors,
    CallLogDiffCallback()
){

    override fun createBinding(parent: ViewGroup): CallLogListItemBinding {
        val binding = DataBindingUtil.inflate<CallLogListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.call_log_list_item,
            parent,
            false,
            dataBindingComponent
        )
        return binding
    }

    override fun bind(binding: CallLogListItemBinding, item: ConsultationCallLog, position: Int) {

        if (item.callerName!=null)
            binding.tvName.text=item.callerName
        // A positive duration is formatted; otherwise the call status is shown, and if that is
        // also null the recycled row keeps its old text.
        if (item.duration != null && item.duration!! > 0) {
            binding.tvDurationResponse.text = item.duration?.let { formatDuration(it) }
        } else {
            item.callStatus?.let {
                binding.tvDurationResponse.text=item.callStatus
            }
        }
        item.callType?.let {
            binding.tvCallType.text=it
        }
        val startTime = item.callerStartTime
        // A null start time or the literal "None UTC" shows "Not Available", as does a string that
        // fails to parse below.
        if (startTime != null && !startTime.equals("None UTC")) {
            val sdf1 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z")
            val sdf = SimpleDateFormat("EEE , d MMM yyyy")
            val sdf2 =SimpleDateFormat("hh:mm a")
            try {
                // Parsing needs a zone offset after the seconds, and only a 12-hour clock time is
                // shown, in the default zone and locale; for example, 14:30 UTC on a UTC device
                // shows "02:30 PM".
                val callTime = sdf1.parse(startTime)
                val dateStr = sdf.format(callTime)
                val callTimeStr =sdf2.format(callTime)
                binding.tvCallTime.visibility = View.VISIBLE
                binding.tvCallTime.text = callTimeStr
            } catch (e: ParseException) {
                e.printStackTrace()
                binding.tvCallTime.visibility = View.VISIBLE
                binding.tvCallTime.text="Not Available"
            }
        }
        else{
            binding.tvCallTime.visibility = View.VISIBLE
            binding.tvCallTime.text="Not Available"
        }
        if (item.callerName!=null)
            binding.tvName.text=item.callerName
        // Runs pending binding updates now instead of on the next frame, so the row shows this
        // item before it is drawn.
        binding.executePendingBindings()
    }

    /**
     * Each field is reduced modulo its next larger unit, so 3,725,000 ms gives 1, 2 and 5 and
     * returns "1 Hours 02 Mins 05 Secs", while 65,000 ms returns "01 Mins 05 Secs".
     */
    private fun formatDuration(durationMillis: Long): String {


        val hours: Int = TimeUnit.MILLISECONDS.toHours(durationMillis).toInt() % 24
        val minutes: Int = TimeUnit.MILLISECONDS.toMinutes(durationMillis).toInt() % 60
        val seconds: Int = TimeUnit.MILLISECONDS.toSeconds(durationMillis).toInt() % 60

        return when {
            hours > 0 -> String.format("%d Hours %02d Mins %02d Secs", hours, minutes, seconds)
            minutes > 0 -> String.format("%02d Mins %02d Secs", minutes, seconds)
            seconds > 0 -> String.format("00 Mins %02d Secs", seconds)
            else -> "00 Mins 00 Secs"
        }

    }
}
