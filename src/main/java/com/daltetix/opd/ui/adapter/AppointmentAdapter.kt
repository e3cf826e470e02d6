/*
 * Renders each appointment as a data-bound row whose content depends on the viewer's role. For
 * zeroType it shows a photo, patient and doctor names, specialization, invoice and view buttons.
 * For defaultType it shows the patient name and a report button. Each button tags the item with an
 * actionType and passes it to onAppointmentClick. Whether a video call can be placed is judged by
 * two checks that read cached user status and push-registration status through ErrorMessageParser
 * with the adapter's context. bind sets the call chip several times in a row, so later blocks
 * override earlier ones, and the final time-window block decides whether the chip is shown.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.User
import com.daltetix.opd.binding.AppointmentListItemBinding
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.Constants.Keys.defaultType
import com.daltetix.opd.util.Constants.Keys.offlineStatus
import com.daltetix.opd.util.Constants.Keys.onlineStatus
import com.daltetix.opd.util.Constants.Keys.zeroType
import com.daltetix.opd.util.ErrorMessageParser
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.daltetix.opd.AppExecutors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * userRole is fixed at construction and compared with zeroType and defaultType throughout bind.
 * For any other value the photo, specialization, invoice and call chip are hidden, and the time
 * text and view button are left untouched.
 */
class AppointmentAdapter
(
    private val dataBindingComponent: DataBindingComponent,
    private val appExecutors: AppExecutors,
    private val userRole: Int,
    internal val onAppointmentClick: (Appointments) -> Unit,
    internal val context: Context
) : DataBindingListAdapter<Appointments, AppointmentListItemBinding>(
    appExecutors = appExecutors,
    diffCallback = AppointmentDiffCallback()

) {

    // The id of the user whose appointment was last opened (set by the list's click handler).
    internal var userId: String? = null

    // Adds minutes to the current time, so 0 gives now and 5 gives five minutes from now. bind
    // compares these against the appointment's start and end.
    private fun getTimeAfterMinutes(minutes: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, minutes)
        return calendar.time
    }

    // The user who booked counts as callable when they are responsive or logged in, and not busy.
    // Unlike isToUserCallable, it does not check availability. With no cached users status,
    // logged-in defaults to true and busy to false, so any non-null user passes.
    private fun isFromUserCallable(user: User?) : Boolean {

        if( user == null)
            return false

        // A fresh parser is created on every call, and this runs several times per bound row.
        val usersStatus = ErrorMessageParser<Any>().getUsersStatus(context)

        val busyUsers = usersStatus?.busyUsers
        val availableUsers = usersStatus?.allUsers

        val isFromUserBusy = busyUsers?.contains(user.id?.toString()) ?: false
        val isFromUserLoggedIn = if (usersStatus != null) availableUsers!!.contains(user.id.toString()) else true

        // The user's own isFcmRegistered flag is the default. It is replaced by the cached push
        // status only when that status belongs to the same user id.
        var isFromResponsive = user.isFcmRegistered ?: false
        val fcmStatus = ErrorMessageParser<Any>().getFcmStatus(context, user.id)
        if(fcmStatus != null && user.id != null)
            if(fcmStatus.id == user.id)
                isFromResponsive = fcmStatus.isFcmRegistered

        return (isFromResponsive || isFromUserLoggedIn) && !isFromUserBusy
    }

    // Same rules as isFromUserCallable, with one more: availability must equal onlineStatus. For
    // example, an online, non-busy user who is missing from allUsers but is push-registered is
    // callable, while the same user offline is not.
    private fun isToUserCallable(user: User?) : Boolean {

        if( user == null)
            return false

        val usersStatus = ErrorMessageParser<Any>().getUsersStatus(context)

        val busyUsers = usersStatus?.busyUsers
        val availableUsers = usersStatus?.allUsers

        val isToUserBusy = busyUsers?.contains(user.id?.toString()) ?: false
        val isToUserLoggedIn = if (usersStatus != null) availableUsers!!.contains(user.id.toString()) else true

        var isToResponsive = user.isFcmRegistered ?: false
        val fcmStatus = ErrorMessageParser<Any>().getFcmStatus(context, user.id)
        if(fcmStatus != null && user.id != null)
            if(fcmStatus.id == user.id)
                isToResponsive = fcmStatus.isFcmRegistered

        return user.availability == onlineStatus && (isToResponsive || isToUserLoggedIn) && !isToUserBusy
    }

    // The view is not attached to the parent, because the list attaches it. Passing
    // dataBindingComponent lets the layout use the adapter's custom binding adapters.
    override fun createBinding(parent: ViewGroup): AppointmentListItemBinding {

        val binding : AppointmentListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.appointment_list_item,
            parent,
            false,
            dataBindingComponent
        )

        return binding
    }

    override fun bind(binding: AppointmentListItemBinding, item: Appointments, position: Int) {

        /*Check weather the appointment is for the doctor or by the doctor*/
        if(userRole == zeroType) {
            // Images are circle-cropped, with the profile drawable shown while loading. When there
            // is no URL, the doctor icon is loaded instead.
            val requestOptions = RequestOptions.circleCropTransform()
            if(item.profileImageUrl != null){
                Glide.with(binding.root).load(item.profileImageUrl).placeholder(R.drawable.profile).apply(requestOptions).into(binding.imageView5)
            } else {
                Glide.with(binding.root).load(R.drawable.ic_male_doctor).placeholder(R.drawable.profile).apply(requestOptions).into(binding.imageView5)
            }
        }
        else {
            // Other roles hide the photo, and it is not made visible again here.
            binding.imageView5.visibility = GONE
        }


        /*Set the appointment date and time*/
        val appointmentDate = item.time
        if (appointmentDate != null) {
            // The server time must match this pattern, or parse throws. The output formats use the
            // default locale, so 14:30:00 is shown as "02:30 PM". defaultType gets one line,
            // zeroType puts the time on a second line.
            val serverDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val date = serverDateFormat.parse(appointmentDate)
            val dateString = SimpleDateFormat("EEE , d MMM yyyy").format(date)
            val timeString = SimpleDateFormat("hh:mm a").format(date)
            when {
                userRole == defaultType -> binding.tvAppointmentTime.text =
                    "$dateString , $timeString"
                userRole == zeroType -> binding.tvAppointmentTime.text =
                    "$dateString\n$timeString"
            }
        } else if (userRole == defaultType || userRole == zeroType) {
            binding.tvAppointmentTime.text = ""
        }

        /*To set the doctor name of the appointment*/
        if(userRole == Constants.Keys.zeroType) {
            // zeroType shows the patient on the first line and the doctor (toUser) on the second.
            // The patient is bookedFor when present, otherwise the booking user.
            if (item.bookedFor != null)
                binding.tvDoctorName.text =
                    "Patient : " + item.bookedFor?.firstName + ' ' + item.bookedFor?.last_name + "\n" + item.toUser?.firstName + ' ' + item.toUser?.last_name
            else
                binding.tvDoctorName.text =
                    "Patient :  " + item.fromUser?.firstName + ' ' + item.fromUser?.last_name + "\n" + item.toUser?.firstName + ' ' + item.toUser?.last_name
            if(item.fromUser != null){
                // "Appointment by" is shown only when there is a booking user, and is hidden
                // otherwise so a recycled row does not keep an old name.
                binding.tvAppointmentBy.text = "Appointment by : " + item.fromUser?.firstName + ' ' + item.fromUser?.last_name
                binding.tvAppointmentBy.visibility = VISIBLE
            } else {
                binding.tvAppointmentBy.visibility = GONE
            }

        } else {
            // Other roles see only the patient's name, chosen the same way: bookedFor first, then
            // fromUser.
            if(item.bookedFor != null)
                binding.tvDoctorName.text = item.bookedFor?.firstName + ' ' + item.bookedFor?.last_name
            else
                binding.tvDoctorName.text = item.fromUser?.firstName + ' ' + item.fromUser?.last_name
            binding.tvAppointmentBy.visibility = GONE
        }



        /*Adding the specialization of the doctor*/
        binding.tvSpecialization.text =
            if (item.doctorSpecializations != null && item.doctorSpecializations?.size!! > 0 && item.doctorSpecializations?.get(0) != null)
                // The first specialization's name is used when the list is non-empty and its first
                // entry is non-null. Otherwise the text is ",name, city" when the hospital has
                // both fields, else empty. Only zeroType sees this view.
                item.doctorSpecializations?.get(0)?.name.toString()
            else
                "" + if (item.hospital?.name != null && item.hospital?.city != null) "," + item.hospital?.name + ", " + item.hospital?.city else ""
        binding.tvStatus.text = item.status
        binding.tvSpecialization.visibility = if(userRole == zeroType) VISIBLE else GONE
        // Only the exact status "Confirmed" is green; every other status is red.
        if(item.status == "Confirmed"){
            binding.tvStatus.setTextColor(binding.root.resources.getColor(android.R.color.holo_green_dark))
        } else {
            binding.tvStatus.setTextColor(Color.RED)
        }

        // The icon reflects whether the other party is callable. zeroType checks the doctor
        // (toUser); other roles check the booking user (fromUser).
        var drawable =
            if(userRole == zeroType)
                if(isToUserCallable(item.toUser))
                    binding.root.resources.getDrawable(R.drawable.ic_video_small_green)
                else
                    binding.root.resources.getDrawable(R.drawable.ic_video_small_orange)
            else
                if(isFromUserCallable(item.fromUser))
                    binding.root.resources.getDrawable(R.drawable.ic_video_small_green)
                else
                    binding.root.resources.getDrawable(R.drawable.ic_video_small_orange)

        binding.call.chipIcon = drawable

        // The tint follows the same check as the icon, green or orange. The icon is made visible
        // in both cases.
        if(userRole == zeroType) {
            if(isToUserCallable(item.toUser)){
                binding.call.setChipIconTintResource(R.color.video_green)
                binding.call.isChipIconVisible = true

            }
            else{
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
            }
        }
        else {
            if(isFromUserCallable(item.fromUser)){
                binding.call.setChipIconTintResource(R.color.video_green)
                binding.call.isChipIconVisible = true
            }
            else {
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
            }
        }


        // This is only a first guess: visible for zeroType video appointments or for any
        // defaultType row. The status and time-window blocks below overwrite it.
        binding.call.visibility =
            if((item.tool.equals("Video",true) && userRole == zeroType) || userRole == defaultType) VISIBLE else View.GONE

        // Enabled and clickable follow callability for the two known roles. Other roles keep
        // whatever state the recycled view had.
        if(userRole == zeroType){
            binding.call.isEnabled = isToUserCallable(item.toUser)
            binding.call.isClickable = isToUserCallable(item.toUser)
        }
        else if(userRole == defaultType){
            binding.call.isEnabled = isFromUserCallable(item.fromUser)
            binding.call.isClickable = isFromUserCallable(item.fromUser)
        }

        // Each button tags the item with its actionType before the callback, so that it can tell
        // them apart.
        binding.call.setOnClickListener{
            // The shared item object itself is changed, so its actionType stays set after the
            // click.
            item.actionType = "launch_appointment"
            onAppointmentClick.invoke(item)
        }

        // The report button appears only for defaultType, and only when the status is Confirmed or
        // Completed.
        if(item.status == "Confirmed" || item.status == "Completed") {
            if(userRole == defaultType)
                binding.viewReport.visibility = VISIBLE
            else
                binding.viewReport.visibility = GONE
        }
        else
            binding.viewReport.visibility = GONE

        binding.viewReport.setOnClickListener{
            item.actionType = "view_report"
            onAppointmentClick.invoke(item)
        }

        // These closing statuses hide the call chip. The blocks below also hide it for any status
        // other than Confirmed.
        if(item.status == "Completed" || item.status == "Cancelled" || item.status == "Expired" || item.status == "Payment Declined")
            binding.call.visibility = GONE

        // The listener gets the adapter and item, so it can reach the callback and context.
        binding.viewAppointment.setOnClickListener(AppointmentViewListener(this, item))


        // For Confirmed zeroType video appointments, the call window opens five minutes before the
        // start and closes session minutes after it. With a 10:00 start and a 30-minute session:
        // at 9:54 now+5 is 9:59, so the chip is hidden; at 9:56 it is inside the window; at 10:31
        // now is past 10:30, so it is hidden.
        if(item.status == "Confirmed" && userRole == zeroType){
            if(item.tool.equals("Video",true)) {

                val afterZeroMinutes = getTimeAfterMinutes(0)
                val afterFiveMinutes = getTimeAfterMinutes(5)
                val appointmentDateTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(item.time)
                val endTimeCalender = Calendar.getInstance()
                endTimeCalender.time = appointmentDateTime
                endTimeCalender.add(Calendar.MINUTE, item.session!!.toInt())
                val endTime = endTimeCalender.time
                if (afterFiveMinutes.after(appointmentDateTime) && !afterZeroMinutes.after(endTime)) {
                    // Inside the window, the chip is shown only when
                    // canInitiateDirectCallAndFollowup is true, with null counting as false.
                    // Callability only picks the tint, green or orange.
                    if(isToUserCallable(item.toUser)){
                        if(item.canInitiateDirectCallAndFollowup != null) {
                            if (item.canInitiateDirectCallAndFollowup!!)
                                binding.call.visibility = VISIBLE
                            else
                                binding.call.visibility = GONE
                        }
                        else
                            binding.call.visibility = GONE
                        binding.call.setChipIconTintResource(R.color.video_green)
                        binding.call.isChipIconVisible = true
                    }
                    else {
                        // The offline and other-unavailable branches behave the same way: orange
                        // tint, with visibility from the follow-up flag.
                        if(item.toUser?.availability == offlineStatus) {
                            binding.call.setChipIconTintResource(R.color.video_orange)
                            binding.call.isChipIconVisible = true
                            if(item.canInitiateDirectCallAndFollowup != null) {
                                if (item.canInitiateDirectCallAndFollowup!!)
                                    binding.call.visibility = VISIBLE
                                else
                                    binding.call.visibility = GONE
                            }
                            else
                                binding.call.visibility = GONE
                        }
                        else {
                            binding.call.setChipIconTintResource(R.color.video_orange)
                            binding.call.isChipIconVisible = true
                            if(item.canInitiateDirectCallAndFollowup != null) {
                                if (item.canInitiateDirectCallAndFollowup!!)
                                    binding.call.visibility = VISIBLE
                                else
                                    binding.call.visibility = GONE
                            }
                            else
                                binding.call.visibility = GONE
                        }
                    }

                }
                else {
                    binding.call.setChipIconTintResource(R.color.video_orange)
                    binding.call.isChipIconVisible = true
                    binding.call.visibility = GONE
                }
            }
            else {
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
                binding.call.visibility = GONE
            }
        }
        else if(item.status != "Confirmed" || userRole != defaultType){
            binding.call.setChipIconTintResource(R.color.video_orange)
            binding.call.isChipIconVisible = true
            binding.call.visibility = GONE
        }
        else if(!item.tool.equals("Video",true)){
            binding.call.setChipIconTintResource(R.color.video_orange)
            binding.call.isChipIconVisible = true
            binding.call.visibility = GONE
        }
        else {
            // For defaultType, the same five-minutes-early window applies, measured against
            // session minutes.
            val afterZeroMinutes = getTimeAfterMinutes(0)
            val afterFiveMinutes = getTimeAfterMinutes(5)
            val appointmentDateTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(item.time)
            val endTimeCalender = Calendar.getInstance()
            endTimeCalender.time = appointmentDateTime
            endTimeCalender.add(Calendar.MINUTE, item.session!!.toInt())
            val endTime = endTimeCalender.time
            if (!afterFiveMinutes.after(appointmentDateTime) || afterZeroMinutes.after(endTime)) {
                binding.call.setChipIconTintResource(R.color.video_orange)
                binding.call.isChipIconVisible = true
                binding.call.visibility = GONE
            }
            else {
                // Inside the window the chip is always visible for defaultType. Callability of the
                // booking user sets only the tint, while the enabled state set earlier from the
                // same check still controls taps.
                if(isFromUserCallable(item.fromUser)) {
                    binding.call.visibility = VISIBLE
                    binding.call.setChipIconTintResource(R.color.video_green)
                    binding.call.isChipIconVisible = true
                }
                else {
                    if(item.fromUser?.availability == offlineStatus) {
                        binding.call.setChipIconTintResource(R.color.video_orange)
                        binding.call.isChipIconVisible = true
                        binding.call.visibility = VISIBLE
                    }
                    else {
                        binding.call.setChipIconTintResource(R.color.video_orange)
                        binding.call.isChipIconVisible = true
                        binding.call.visibility = VISIBLE
                    }
                }
            }
        }
        // Uses the same adapter-and-item pattern as the view button.
        binding.invoice.setOnClickListener(AppointmentInvoiceListener(this, item))

        // The invoice appears only for zeroType when the status is Confirmed, Cancelled or
        // Expired, and both isInvoiceGenerated and canViewAppointment are true. A null in either
        // flag counts as false.
        binding.invoice.visibility = if(userRole == zeroType){
            if(!((item.status == "Confirmed" || item.status == "Cancelled" || item.status == "Expired") && userRole == zeroType && item.isInvoiceGenerated != null && item.isInvoiceGenerated!! && item.canViewAppointment != null && item.canViewAppointment!!))
                GONE
            else
                VISIBLE
        }
        else GONE


        /*setting the listener for the profile of the doctor*/
        binding.imageView5.setOnClickListener {
            // Tapping the photo reports a view_profile action through the same callback.
            item.actionType = "view_profile"
            onAppointmentClick.invoke(item)
        }

        // zeroType sees the view button only when canViewAppointment is true. Other roles leave
        // its visibility as the recycled view had it.
        if(userRole == zeroType){
            if(item.canViewAppointment != null && item.canViewAppointment!!)
                binding.viewAppointment.visibility = VISIBLE
            else
                binding.viewAppointment.visibility = GONE
        }

        // Applies all binding changes now rather than on the next frame, so the row is measured
        // with this item's data.
        binding.executePendingBindings()

    }

}
