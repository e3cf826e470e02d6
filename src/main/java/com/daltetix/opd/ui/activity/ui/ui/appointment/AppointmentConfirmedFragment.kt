/*
 * Shows the confirmation screen for a booked appointment. The companion factory packs the doctor,
 * time, type, date, charge and mode values into the fragment arguments under the keys param1 to
 * param9. onCreate unpacks them into the private fields, and onCreateView renders them into the
 * data-bound layout, so arguments must be set through newInstance before the fragment is created.
 * The host context must implement OnConfirmListener or attaching fails, and the listener reference
 * is held only between onAttach and onDetach.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.R
import com.daltetix.opd.databinding.FragmentAppointmentConfirmedBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.text.SimpleDateFormat

class AppointmentConfirmedFragment : Fragment(), FragmentCallbacks {
    private var profileImage: String? = null
    private var docName: String? = null
    private var docHospital: String? = null
    private var appointmentTime: String? = null
    private var appointmentType: String? = null
    private var appointmentDate: String? = null
    /**
     * These are filled from Int arguments, so once arguments exist they are never null after
     * onCreate; a missing key reads back as 0.
     */
    private var videoCharge: Int? = null
    private var inPersonCharge: Int? = null
    private var appointmentMode: String? = null
    private var title: String? = null
    var binding: FragmentAppointmentConfirmedBinding by autoCleared()
    internal var listener: OnConfirmListener? = null

    companion object Factory {
        /**
         * Both charges are force-unwrapped, so passing a null charge throws NullPointerException
         * here instead of storing a missing value. The string values, including a null mode, are
         * stored as given.
         */
        fun newInstance(
            prrofileImage: String,
            docName: String,
            docHospital: String,
            appointmentTime: String,
            appointmentType: String,
            appointmentDateConverted: String,
            videoCharge: Int?,
            inPersonCharge: Int?,
            appointmentMode: String?
        ): AppointmentConfirmedFragment {
            val fragment = AppointmentConfirmedFragment()
            val args = Bundle()
            args.putString("param1", prrofileImage)
            args.putString("param2", docName)
            args.putString("param3", docHospital)
            args.putString("param4", appointmentTime)
            args.putString("param5", appointmentType)
            args.putString("param6", appointmentDateConverted)
            args.putInt("param7", videoCharge!!)
            args.putInt("param8", inPersonCharge!!)
            args.putString("param9", appointmentMode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws RuntimeException when the host does not implement OnConfirmListener, so every
        // activity that hosts this fragment has to provide it.
        if (context is OnConfirmListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            profileImage = it.getString("param1")
            docName = it.getString("param2")
            docHospital = it.getString("param3")
            appointmentTime = it.getString("param4")
            appointmentType = it.getString("param5")
            appointmentDate = it.getString("param6")
            videoCharge = it.getInt("param7")
            inPersonCharge = it.getInt("param8")
            appointmentMode = it.getString("param9")
        }

        // The role is 0 when none has been saved. The screen is tracked only for the patient role,
        // and title stays null for any other role.
        val role = PreferenceManager.getDefaultSharedPreferences(activity)
            .getInt(Constants.Keys.roleTypeKey, 0)

        if (role == Constants.Keys.patientRole) {
            title = getString(R.string.appointment_confirmation)
            DialogUtils.trackScreen(requireActivity(), title!!)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentAppointmentConfirmedBinding>(
                inflater, R.layout.fragment_appointment_confirmed, container, false
        )
        binding = dataBinding
        // The dashboard click handler receives this fragment as its only argument.
        binding.dashboard.setOnClickListener(
                AppointmentConfirmedClickListener(
                        this
                )
        )

        // An absent or empty image URL shows the bundled doctor drawable. On either path a failed
        // load falls back to the profile drawable, and both results are cropped to a circle.
        if (profileImage.isNullOrEmpty()) {
            Glide.with(this)
                    .load(R.drawable.ic_male_doctor)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding!!.docImage)
        } else {
            Glide.with(this)
                    .load(profileImage)
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding!!.docImage)
        }

        // The date and the 12-hour time go on separate lines. For example, a time of 14:30:00 is
        // shown as 02:30 PM under the date.
        binding!!.appointmentTime.text = appointmentDate + " \n " + formatTime(appointmentTime)
        binding!!.docName.text = docName
        // A hospital value that is empty, or that contains the substring null anywhere, is shown
        // as blank text.
        binding!!.hospital.text =
                if (docHospital.isNullOrEmpty() || docHospital!!.contains("null")) "" else docHospital
        // Types that begin with Physical show the localized in-person label. Any other type is
        // shown exactly as received.
        if (appointmentType!!.startsWith("Physical")) {
            binding!!.type.text = getString(R.string.in_person_caps)
        } else {
            binding!!.type.text = appointmentType
        }

        // Only the exact value Video selects the video icon, the video charge and the extra
        // message. Every other type, including Physical ones, takes the in-person branch. A charge
        // of 0 or less leaves the charge text as the layout defines it.
        if (appointmentType == "Video") {
            binding!!.type.chipIcon = resources.getDrawable(R.drawable.ic_video_disabled)
            if (videoCharge!! > 0) {
                binding!!.charge.text =
                        Html.fromHtml("\u20B9 " + videoCharge)
            }
            binding!!.textViewMsg.visibility = View.VISIBLE
        } else {
            binding!!.type.chipIcon = resources.getDrawable(R.drawable.ic_in_person)
            if (inPersonCharge!! > 0) {
                binding!!.charge.text =
                        Html.fromHtml("\u20B9 " + inPersonCharge)
            }
            binding!!.textViewMsg.visibility = View.GONE
        }

        // The icon tint follows the mode rather than the type. It is green only when the mode
        // equals the online status constant, and orange otherwise, including when the mode is
        // null.
        if (appointmentMode == Constants.Keys.onlineStatus) {
            binding!!.type.setChipIconTintResource(R.color.video_green)
            binding!!.type.isChipIconVisible = true
        } else {
            binding!!.type.setChipIconTintResource(R.color.video_orange)
            binding!!.type.isChipIconVisible = true
        }

        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means the fragment does not keep a detached host alive.
        listener = null
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatTime(time: String?): String {
        val sdf = SimpleDateFormat("HH:mm:ss")
        val current24Time = sdf.parse(time)
        val code12Hours = SimpleDateFormat("hh:mm aa")
        return code12Hours.format(current24Time)
    }

}
