/*
 * Fills each row of a list of past consultations from a Consulatation record, and the row's layout
 * depends on the constructor's userType (Keys.zeroType or Keys.defaultType) and on a role read
 * from default SharedPreferences. createBinding inflates the row, and bind fills it in a fixed
 * order: charge, video or in-person section, photo and names, date, hospital, role panels,
 * follow-up, refund override and click listeners. Later sections overwrite visibility set by
 * earlier ones, so the order of steps decides the final state. The video call chip is styled
 * through showCallDisabled and isFcmActive, both of which need a non-null context. Durations pass
 * through formatDuration.
 */
package com.daltetix.opd.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.FcmStaus
import com.daltetix.opd.api.model.User
import com.daltetix.opd.binding.PreviousConsultationItemBinding
import com.daltetix.opd.socket.model.UsersStatus
import com.daltetix.opd.util.ErrorMessageParser
import com.daltetix.opd.util.Constants.Keys
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * userType chooses which role's panels a row shows. context is dereferenced with !! whenever the
 * call chip is styled, so it must be non-null for rows that reach that code.
 */
class PreviousConsultationAdapter
constructor(
        private val dataBindingComponent: DataBindingComponent,
        private val appExecutors: AppExecutors, private val userType: Int,
        val onItemClickListener: ((consultation: Consulatation) -> Unit)?,
        val context:Context?
) : DataBindingListAdapter<Consulatation, PreviousConsultationItemBinding>(appExecutors, ConsultationDiffCallback()) {

    // Adds mins to the current time in the default time zone. Both calls in this class pass 0, so
    // the result is simply now.
    private fun nowPlusMinutes(mins:Int):Date{
        var cal:Calendar = Calendar.getInstance()
        cal.add(Calendar.MINUTE, mins)
        return cal.time
    }
    // Passes attachToParent as false, so the list attaches the view itself. dataBindingComponent
    // is handed to the layout's binding adapters.
    override fun createBinding(parent: ViewGroup): PreviousConsultationItemBinding {
        return DataBindingUtil.inflate<PreviousConsultationItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.previous_consultation_item,
                parent,
                false,
                dataBindingComponent
        )
    }
    // Visibility is set explicitly on both branches of each choice, so a bound view keeps no state
    // from an earlier item. The exceptions are tvConsultationType and a few cases noted below.
    @SuppressLint("SetTextI18n", "RestrictedApi")
    @Override
    override fun bind(binding: PreviousConsultationItemBinding, item: Consulatation, position: Int) {

        // This only catches the ParseException from reading callEndTime. If it is thrown, the
        // catch applies the video layout and a disabled call chip, and the rest of bind
        // still runs.
        try {
            // The Spanned from Html.fromHtml is joined to a String, so only its plain text reaches
            // the view.
            if (item.amount != null) {
                binding.consultationCharges.setText("Consultation Charge : " + Html.fromHtml(" \u20b9 " + item.amount))
            } else {
                binding.consultationCharges.setText("")
            }
            // The match is exact. "Video" and "video" select the video layout, while any other
            // spelling, such as "VIDEO", falls through to the in-person branch.
            if (item.consultationType != null && (item.consultationType == "Video" || item.consultationType == "video")) {

                // duration is read as milliseconds. For example, 754000 is 754 seconds and is
                // shown as "12 Mins 34 Secs".
                val duration = item.duration
                if (duration != null) {
                    // Appointment id 0 marks a direct call and gets a "(Direct)" prefix. A
                    // positive id shows the duration alone. A negative id leaves callDuration
                    // unchanged.
                    if (item.appointment?.id == 0) {
                        binding.callDuration.setText( Html.fromHtml("(Direct)&nbsp;" + "DURATION" +
                                ": " + formatDuration(duration.toLong())))

                    }
                    else if(item.appointment!!.id>0){

                            binding.callDuration.setText( Html.fromHtml(" " + "DURATION" +
                            ": " + formatDuration(duration.toLong())))
                    }
                }
                else
                {
                    // A missing duration is shown as zero, which is "00 Mins 00 Secs".
                    binding.callDuration.setText( Html.fromHtml(" DURATION: " + formatDuration(0)))
                }

                // video call chip state
                if (userType == Keys.defaultType) {

                    if(item.refundStatus == "Paid")
                    {
                        // This colour is applied before the time check, and showCallDisabled later
                        // replaces it with white if the call window has closed.
                        binding.call.setChipBackgroundColor(
                            ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.appointment_steps_line)));
                        // callEndTime must match "yyyy/MM/dd HH:mm:ss Z", with a numeric zone
                        // offset such as +0530. If it does not match, the catch below handles the
                        // ParseException.
                        if (nowPlusMinutes(0)
                                .before(
                                    SimpleDateFormat(
                                        "yyyy/MM/dd HH:mm:ss Z"
                                    ).parse(item.callEndTime)
                                )
                        ) {
                            // Green means the other party is reachable by isFcmActive's rules.
                            // Otherwise the chip turns orange and is disabled, but keeps the paid
                            // background colour.
                            if (isFcmActive(item.fromUser)) {
                                binding.call.chipIcon =
                                    binding.root.resources.getDrawable(R.drawable.ic_video_small_green)
                                binding.call.setChipIconTintResource(R.color.video_green)
                                binding.call.isEnabled = true
                                binding.call.isClickable = true
                            } else {
                                binding.call.chipIcon =
                                    binding.root.resources.getDrawable(R.drawable.ic_video_small_orange)
                                binding.call.setChipIconTintResource(R.color.video_orange)
                                binding.call.isEnabled = false
                                binding.call.isClickable = false
                            }
                        }
                        else
                        {
                            showCallDisabled(binding)
                        }

                    }
                    else
                    {
//                        if disabled
                        showCallDisabled(binding)

                    }

                }
                else if(userType == Keys.zeroType)
                {
                    showCallDisabled(binding)
                }
                binding.videoLayout.setVisibility(View.VISIBLE)
                binding.appointmentID.setVisibility(View.GONE)
                binding.appointment.setVisibility(View.GONE)
            } else {
                // For in-person rows, a null appointment is written into the template as
                // "Appointment Id: null".
                binding.appointment.setText(Html.fromHtml("IN-PERSON&nbsp;&nbsp;"))
                binding.appointmentID.setVisibility(View.VISIBLE)
                binding.appointment.setVisibility(View.VISIBLE)
                binding.appointmentID.setText("Appointment Id: " + item.appointment?.id)
                binding.videoLayout.setVisibility(View.GONE)

            }
        } catch (pe: ParseException) {
            pe.printStackTrace()
            showCallDisabled(binding)
            binding.videoLayout.setVisibility(View.VISIBLE)
            binding.appointmentID.setVisibility(View.GONE)
            binding.appointment.setVisibility(View.GONE)
        }


        // When consultation_type is null, tvConsultationType keeps whatever text it already had.
        if (item.consultation_type != null) {
            binding.tvConsultationType.setText(item.consultation_type.toString())

        }

        // Only zeroType rows show a photo and the "Consultation by" line. The other roles hide
        // both.
        if (userType == Keys.zeroType) {
            if (item.profileImageUrl != null) {
                // The photo is circle-cropped and falls back to the profile drawable on error.
                // When there is no URL, a default doctor drawable is loaded instead.
                Glide.with(binding.root)
                        .load(item.profileImageUrl)
                        .error(R.drawable.profile)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.imageView5)
            } else {
                Glide.with(binding.root)
                        .load(R.drawable.ic_male_doctor)
                        .error(R.drawable.profile)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.imageView5)
            }
            if (item.fromUser != null) {
                binding.tvConsultationBy.setText("Consultation by : ${item.fromUser?.firstName} ${item.fromUser?.last_name}")
                binding.tvConsultationBy.setVisibility(View.VISIBLE);
            } else
                binding.tvConsultationBy.setVisibility(View.GONE);

        } else {
            binding.imageView5.setVisibility(View.GONE);
            binding.tvConsultationBy.setVisibility(View.GONE);
        }


        // This parse sits outside any try, so startTime must match the pattern. A ParseException
        // here would leave bind before the listeners are set.
        val itemDate: Date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z").parse(item.startTime)
        // Both parts are formatted in the default zone and joined with " , ", giving the weekday,
        // day, short month and year, then a 12-hour time with AM/PM.
        val datePart = SimpleDateFormat("EEE , d MMM yyyy").format(itemDate)
        val timePart = SimpleDateFormat("hh:mm a").format(itemDate)
        try {
            binding.tvAppointmentDate.setText("$datePart , $timePart")
        } catch (pe: ParseException) {
            pe.printStackTrace()
        }

        if (userType == Keys.zeroType) {
            if (item.bookedFor != null) {
                // The patient is bookedFor when present, otherwise fromUser. zeroType rows then
                // add a blank line and the toUser name. A null name part prints as "null".
                binding.tvPatienName.setText("Patient : ${item.bookedFor?.firstName} ${item.bookedFor?.last_name}\n\n${item.toUser?.firstName} ${item.toUser?.last_name}");
            }
            else {
                binding.tvPatienName.setText("Patient : ${item.fromUser?.firstName} ${item.fromUser?.last_name}\n\n${item.toUser?.firstName} ${item.toUser?.last_name}")
            }
        } else {
            if (item.bookedFor != null) {
                binding.tvPatienName.setText("${item.bookedFor?.firstName} ${item.bookedFor?.last_name}");
            } else {
                binding.tvPatienName.setText("${item.fromUser?.firstName} ${item.fromUser?.last_name}")
            }
        }

        if (userType == Keys.zeroType) {
            // A non-null list must have at least one entry, because get(0) on an empty list
            // throws. Only the first specialization is shown, and a null name appears as "null".
            if (item.specializations != null) {
                binding.tvSpecialization.setVisibility(View.VISIBLE)
                val specialite = item.specializations?.get(0)?.name
                binding.tvSpecialization.setText(specialite.toString())
            } else {
                binding.tvSpecialization.setVisibility(View.GONE)
            }
        } else {
            binding.tvSpecialization.setVisibility(View.GONE)
        }

        // The hospital line needs both a name and a city. If either is missing, the line is
        // hidden.
        if (item.hospital?.name != null) {
            if (item.hospital?.city != null) {
                binding.tvHospital.setVisibility(View.VISIBLE);
                binding.tvHospital.setText("${item.hospital?.name}, ${item.hospital?.city}");
            } else
                binding.tvHospital.setVisibility(View.GONE);
        } else
            binding.tvHospital.setVisibility(View.GONE);

        if (userType == Keys.zeroType) {
            binding.doctorPrescriptionRefundLayout.setVisibility(View.GONE)
            binding.viewDoctorLayout.setVisibility(View.GONE)

            // This is a first pass only. For zeroType rows, the follow-up block below recomputes
            // followup's visibility.
            if (item.canBookAppointmentAndFollowUp == true) {
                binding.followup.setVisibility(View.VISIBLE);
            } else if (item.canInitiateDirectCallAndFollowup == true) {
                binding.followup.setVisibility(View.VISIBLE);
            } else
                binding.followup.setVisibility(View.GONE);

            binding.patientInvoiceRefundLayout.setVisibility(View.VISIBLE);
            binding.patientConsultationViewDetail.setVisibility(View.VISIBLE);

            // A null flag counts as false, so both flags must be true for the prescription button
            // to show.
            if ((item.isERXSentToPatient == true) && item.canViewReportAndPrescription == true) {
                binding.viewPrescription.setVisibility(View.VISIBLE);
            } else
                binding.viewPrescription.setVisibility(View.GONE);

            binding.doctorConsultationViewDetail.setVisibility(View.GONE)
        } else if (userType == Keys.defaultType) {
            binding.patientInvoiceRefundLayout.setVisibility(View.GONE)
            binding.viewDoctorLayout.setVisibility(View.VISIBLE)

            binding.followup.setVisibility(View.GONE)

            binding.doctorPrescriptionRefundLayout.setVisibility(View.VISIBLE)
            binding.doctorConsultationViewDetail.setVisibility(View.VISIBLE);
            binding.patientConsultationViewDetail.setVisibility(View.GONE)
            binding.viewPrescription.setVisibility(View.GONE)

            // For a refundable "Paid" row, the refund button shows unless callStatus contains
            // "Active". For a non-refundable row with status Paid, Refund Requested, Refund
            // Initiated or Refund Request Rejected, only the view-refund button shows. Any other
            // case hides both. Short-circuiting means canBeRefunded must be non-null when
            // refundStatus is one of those values, and callStatus must be non-null on the
            // refundable Paid path.
            if (item.refundStatus == "Paid" && item.canBeRefunded!!) {
                if (item.callStatus!!.contains("Active"))
                    binding.doctorRefund.setVisibility(View.GONE);
                else {
                    binding.doctorRefund.setVisibility(View.VISIBLE);
                }
                binding.viewDoctorRefund.setVisibility(View.GONE);
            } else if (item.refundStatus == "Paid" && !item.canBeRefunded!!) {
                binding.doctorRefund.setVisibility(View.GONE);
                binding.viewDoctorRefund.setVisibility(View.VISIBLE);
            } else if (item.refundStatus == "Refund Requested" && !item.canBeRefunded!!) {
                binding.doctorRefund.setVisibility(View.GONE);
                binding.viewDoctorRefund.setVisibility(View.VISIBLE);
            } else if (item.refundStatus == "Refund Initiated" && !item.canBeRefunded!! && item.isSystemInitiated != null && item.isSystemInitiated!!) {
                binding.doctorRefund.setVisibility(View.GONE);
                binding.viewDoctorRefund.setVisibility(View.VISIBLE);
            } else if (item.refundStatus == "Refund Initiated" && !item.canBeRefunded!!){
                binding.doctorRefund.setVisibility(View.GONE);
                binding.viewDoctorRefund.setVisibility(View.VISIBLE);
            }else if (item.refundStatus == "Refund Request Rejected" && !item.canBeRefunded!!){
                binding.doctorRefund.setVisibility(View.GONE);
                binding.viewDoctorRefund.setVisibility(View.VISIBLE);
            }else
            {
//                GONE Both the views
                binding.doctorRefund.setVisibility(View.GONE);
                binding.viewDoctorRefund.setVisibility(View.GONE);
            }

        }


        /*
            Followup button is only present in the card of patient and not doctor.
            This is a toggle button. Only needs to be shown if a patient can book a follow-up.
            This means both follow up is enabled in API and it is within the validity period.
        */
        if (userType == Keys.zeroType) {

            // For zeroType rows, toUser and both follow-up flags must be non-null because of the
            // !! operators. When neither kind of follow-up is offered, the button is hidden.
            if (!item.toUser?.doctorVideoFollowup!! && !item.toUser?.doctorPhysicalFollowup!!)
                binding.followup.setVisibility(View.GONE)
            else {
                // This format reads the zone offset carried in startTime.
                val dateStart = SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z").parse(item.startTime)
                // Video follow-up days take precedence when both kinds are enabled. For example,
                // with 7 video days, the window ends 7 calendar days after startTime at the same
                // clock time.
                var followUpDays: Int = 0;

                if (item.toUser?.doctorVideoFollowup!!)
                    followUpDays = item.toUser?.videoFollowupDays!!
                else if (item.toUser?.doctorPhysicalFollowup!!)
                    followUpDays = item.toUser?.physicalFollowupDays!!

                val c: Calendar = Calendar.getInstance()
                c.setTime(dateStart);
                c.add(Calendar.DATE, followUpDays)
                val followUpExpiry = c.time

                val currentDate = nowPlusMinutes(0)

                // The match is case-insensitive against the primary and follow_up string
                // resources. For any other consultation type, the first-pass visibility from above
                // stays in place.
                if (item.consultation_type.equals(context?.getString(R.string.primary), true)) {
                    // isFollowUpTaken is read only when the window is still open. Once the window
                    // has passed, the button is hidden whatever the flag says.
                    if (currentDate.after(followUpExpiry) || item.isFollowUpTaken!!) {
                        binding.followup.setVisibility(View.GONE);
                    } else if (item.refundStatus != null && item.refundStatus != "Refund Requested" && item.refundStatus != "Refund Initiated" && !item.callStatus!!.contains("Active")) {
                        if (item.canBookAppointmentAndFollowUp == true) {

                            binding.followup.setVisibility(View.VISIBLE);

                        } else if (item.canInitiateDirectCallAndFollowup == true) {

                            binding.followup.setVisibility(View.VISIBLE);

                        } else
                            binding.followup.setVisibility(View.GONE)

                    } else {
                        binding.followup.setVisibility(View.GONE)
                    }

                } else if (item.consultation_type.equals(context?.getString(R.string.follow_up), true)) {
                    binding.followup.setVisibility(View.GONE)
                }

            }
        }
// For doctor only

        val type: Int = PreferenceManager.getDefaultSharedPreferences(context).getInt(
        Keys.roleTypeKey,0
        )
        // This runs after the refund table, so it can hide doctorRefund that the table had shown.
        // For example, a follow-up row with amount 0 or a null amount loses the button when the
        // stored role is defaultType.
        if(item.consultation_type.equals(context?.getString(R.string.follow_up), true))
        {

            if(item.amount!=null && item.amount!!<=0 && type == Keys.defaultType){
                binding.doctorRefund.setVisibility(View.GONE);
            }
        else if(type == Keys.defaultType && item.amount==null){
            binding.doctorRefund.setVisibility(View.GONE);
            }
        }

        // Every bind installs fresh listeners holding the current item, which replaces any
        // listener left from an earlier item.
        binding.followup.setOnClickListener(LaunchFollowupClickListener(this, item))
        binding.doctorRefund.setOnClickListener(LaunchDoctorRefundClickListener(this, item))
        binding.viewDoctorRefund.setOnClickListener(DoctorRefundClickListener(this, item))
        binding.patientConsultationViewDetail.setOnClickListener(ConsultationRefundListener(this, item))
        binding.doctorConsultationViewDetail.setOnClickListener(DoctorRefundClickListener(this, item))
        binding.viewReport.setOnClickListener(ReportClickListener(this, item))
        binding.uploadPrescription.setOnClickListener(PrescriptionClickListener(this, item))
        binding.viewPrescription.setOnClickListener(EPrescriptionClickListener(this, item))
        binding.imageView5.setOnClickListener(DoctorProfileClickListener(this, item))
        // setOnClickListener marks the chip clickable again. Where isEnabled was set false,
        // though, the disabled chip still does not deliver the click to its listener.
        binding.call.setOnClickListener(LaunchAppointmentClickListener(this, item))
        // Applies pending binding expressions now rather than on the next frame, so the row has
        // its final content when it is measured.
        binding.executePendingBindings()
    }

    /** Shows the call chip greyed out: white, orange icon, not clickable. */
    private fun showCallDisabled(binding: PreviousConsultationItemBinding) {
        binding.call.setChipBackgroundColor(
            ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.white)))
        // Clearing the background drawable here comes after the colour call above.
        binding.call.background=null
        binding.call.chipIcon =
            binding.root.resources.getDrawable(R.drawable.ic_video_small_orange)
        binding.call.setChipIconTintResource(R.color.video_orange)
        binding.call.isEnabled = false
        binding.call.isClickable = false
    }

    // isactive is true when no UsersStatus is stored or allUsers holds the user's id as a string.
    // isnotbusy is true when busyUsers holds that id. fcm starts from user.isFcmRegistered and is
    // replaced by a stored FcmStaus whose id matches. The result is (fcm or isactive) and not
    // isnotbusy. For example, id 42 listed in both allUsers and busyUsers gives false, and no
    // stored status at all gives true.
    private fun isFcmActive(user: User?): Boolean {
        if (user == null) return false
        val errorMessageParser =
            ErrorMessageParser<Any>()
        val status: UsersStatus? = errorMessageParser.getUsersStatus(context!!)

        val allUsers = status?.allUsers
        val busyUsers = status?.busyUsers
        // When a status is stored, its allUsers must be non-null, because it is dereferenced with
        // !!.
        var isactive =
            status == null || allUsers!!.contains(
                user.id.toString()
            )
        val isnotbusy =
            busyUsers != null && busyUsers.contains(user.id.toString())
        var fcm = false
        if (user.isFcmRegistered != null) {
            fcm = user.isFcmRegistered!!
        }

        val parser: ErrorMessageParser<*> =
            ErrorMessageParser<Any>(
            )
        val myDetails: FcmStaus? = parser.getFcmStatus(context, user.id)

        // The stored FcmStaus is used only when its id matches, so a record for another user is
        // ignored.
        if (myDetails != null && myDetails.id == user.id) {
            fcm = myDetails.isFcmRegistered
        }

        return (fcm || isactive) && !isnotbusy
    }

    // Input is milliseconds, and hours wrap at 24. For example, 90000000 ms is 25 hours and is
    // shown as "1 Hours 00 Mins 00 Secs". Negative input falls through every branch to "00 Mins 00
    // Secs".
    private fun formatDuration(duration: Long): String? {
        val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration).toInt() % 60


        // Leading zero units are dropped. The hours part appears only when hours is positive, and
        // the minutes part always appears padded to two digits.
        return if (hours > 0) {

            String.format(
                    "%d Hours %02d Mins %02d Secs",

                    hours,minutes, seconds
            )
        }
        else if (minutes > 0) {
            String.format("%02d Mins %02d Secs", minutes, seconds)
        }
        else if (seconds > 0) {
            String.format("00 Mins %02d Secs", seconds)
        }
        else {
            "00 Mins 00 Secs"
        }

    }


}
