package com.daltetix.opd.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.NotificationData
import com.daltetix.opd.binding.NotificationListItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Binds notification rows. Read and unread rows differ in font weight, and creation times are
 * shown relative to today.
 */
class NotificationListAdapter(
        private val dataBindingComponent: DataBindingComponent,
        appExecutors: AppExecutors,
        val onItemClick: ((NotificationData) -> Unit)?,
        val context: Context
) : DataBindingListAdapter<NotificationData, NotificationListItemBinding>(
        appExecutors, NotificationDiffCallback()
) {
        /**
         * Returns the current time moved by the given number of minutes, so 0 gives now.
         */
        private fun getTimeAfterMinutes(day: Int): Date {
                val calendarTmrw = Calendar.getInstance()
                calendarTmrw.add(Calendar.MINUTE, day)
                return calendarTmrw.time
        }
        override fun createBinding(parent: ViewGroup): NotificationListItemBinding {
                val binding = DataBindingUtil.inflate<NotificationListItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.notification_list_item,
                        parent,
                        false,
                        dataBindingComponent
                )
                return binding
        }

        /**
         * Views are recycled, so each bind overwrites the typefaces and texts it sets.
         */
        override fun bind(binding: NotificationListItemBinding, item: NotificationData, position: Int) {
                if (item.title != null) {

                        binding.tvTitle.text = item.title

                }

                // The body text and font styling are applied only when a title is present. isRead
                // must then be non-null, or !! throws.
                if (item.title != null) {
                        // Unread notifications are shown in bold
                        if(item .isRead!!){
                                // Read rows get roboto_light at NORMAL weight, and unread rows get
                                // roboto_regular at BOLD.
                                binding.tvBody.setTypeface(ResourcesCompat.getFont(context,  R.font.roboto_light), Typeface.NORMAL)
                                binding.tvTitle.setTypeface(ResourcesCompat.getFont(context,  R.font.roboto_light), Typeface.NORMAL)
                                binding.tvNotificationDate.setTypeface(ResourcesCompat.getFont(context,R.font.roboto_light),Typeface.NORMAL)
                        }else {
                                binding.tvBody.setTypeface(ResourcesCompat.getFont(context,  R.font.roboto_regular), Typeface.BOLD)
                                binding.tvTitle.setTypeface(ResourcesCompat.getFont(context,  R.font.roboto_regular), Typeface.BOLD)
                                binding.tvNotificationDate.setTypeface(ResourcesCompat.getFont(context,R.font.roboto_regular),Typeface.BOLD)
                        }
                        binding.tvBody.text = item.body
                }
                if (item.created != null) {
                        // Creation timestamps are given in GMT
                        val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
                        // Without a GMT zone, the string would be read as device-local time. parse
                        // throws ParseException when the text does not fit the pattern.
                        simpleDateFormat2.timeZone = TimeZone.getTimeZone("GMT")
                        val date = simpleDateFormat2.parse(item.created!!)
                        // format1 has no zone set, so the day is rendered in the device's default
                        // zone. A late-evening GMT time can fall on the next local day.
                        val format1 = SimpleDateFormat("EEE , d MMM yyyy")
                        val dt1 = format1.format(date)
                        val simpleDateFormat1 = SimpleDateFormat("hh:mm a")
                        val dt = simpleDateFormat1.format(date)
                        // "Today" means the formatted day strings are equal. The time of day is
                        // ignored, and so is everything except weekday, day, month and year.
                        val dt2= format1.format(getTimeAfterMinutes(0))
                        if(dt2 == dt1)
                        {
                                // toUpperCase upper-cases the AM/PM marker from the "a" pattern
                                // letter.
                                binding.tvNotificationDate.text=context.getString(R.string.today_at)+" "+dt.uppercase()
                        }else
                        {
                                binding.tvNotificationDate.text=dt1+" , "+dt.uppercase()
                        }

                }
                binding.imageView.setOnClickListener(NotificationExpandListener(this, binding, item))
                binding.rootLayout.setOnClickListener(NotificationToggleListener(this, item,binding))

                // This applies binding changes at once, so a recycled row is not drawn with the
                // previous item's values.
                binding.executePendingBindings()
        }
}
