/*
 * Shows the final booking summary: doctor photo, name and hospital, appointment date and time,
 * visit type, charge and mode. newInstance packs seventeen values into arguments under keys param1
 * to param17, onCreate unpacks them into fields, and onCreateView renders them. The charge, visit
 * and consult fields are internal so ConfirmClickListener can read them back when the previous
 * button is pressed, while the next button goes through NextClickListener. Both listeners act
 * through listener, which the host activity must provide as a Step4Callback.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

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
import com.daltetix.opd.databinding.FragmentNewAppointmentFragmenStep4Binding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.text.SimpleDateFormat

class AppointmentStep4Fragment : Fragment(),
    FragmentCallbacks {
    private var profileImage: String? = null
    private var docName: String? = null
    private var docHospital: String? = null
    private var appointmentTime: String? = null
    private var appointmentType: String? = null
    private var appointmentDate: String? = null
    /**
     * Internal so the click listener classes can read these fields when forwarding them to
     * Step4Callback.
     */
    internal var videoCharge: Int? = null
    internal var inPersonCharge: Int? = null
    internal var mode: String? = null
    internal var duration: Int? = null
    internal var fee: Int? = null
    internal var isFirstVisit: Boolean? = null
    internal var isPaid: Boolean? = null
    internal var patientName: String? = null
    internal var isCovered: Boolean? = null
    internal var isInsured: Boolean? = null
    internal var consultId: Int? = null
    /**
     * Set in onAttach and cleared in onDetach, so clicks after detach do nothing.
     */
    internal var listener: Step4Callback? = null
    var binding by autoCleared<FragmentNewAppointmentFragmenStep4Binding>()
    private var title:String?=null


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment AppointmentStep4Fragment.
         */
        fun newInstance(prrofileImage:String,
                        docName:String,
                        docHospital:String,
                        appointmentTime:String,
                        appointmentType:String,
                        appointmentDateConverted:String,
                        videoCharge:Int?,
                        inPersonCharge:Int?,
                        mode:String?,
                        duration:Int?,
                        fee:Int?,
                        isFirstVisit: Boolean?,
                        isPaid:Boolean?,
                        patientName:String?,
                        isCovered:Boolean?,
                        isInsured: Boolean?,
                        consultId:Int?) =
            AppointmentStep4Fragment().apply {
                // Every nullable parameter except mode is unwrapped with !!, so a null charge,
                // duration, fee, flag, patientName or consultId throws NullPointerException here.
                // Only mode may be null.
                arguments = Bundle().apply {
                    putString("param1", prrofileImage)
                    putString("param2", docName)
                    putString("param3", docHospital)
                    putString("param4", appointmentTime)
                    putString("param5",appointmentType)
                    putString("param6",appointmentDateConverted)
                    putInt("param7",videoCharge!!)
                    putInt("param8",inPersonCharge!!)
                    putString("param9",mode)
                    putInt("param10",duration!!)
                    putInt("param11",fee!!)
                    putBoolean("param12",isFirstVisit!!)
                    putBoolean("param13",isPaid!!)
                    putString("param14",patientName!!)
                    putBoolean("param15",isCovered!!)
                    putBoolean("param16",isInsured!!)
                    putInt("param17",consultId!!)

                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that does not implement Step4Callback fails at once with a RuntimeException.
        if (context is Step4Callback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt and getBoolean return 0 and false for missing keys, so these numeric and
        // flag fields are non-null whenever arguments exist.
        arguments?.let {
            profileImage = it.getString("param1")
            docName = it.getString("param2")
            docHospital = it.getString("param3")
            appointmentTime = it.getString("param4")
            appointmentType = it.getString("param5")
            appointmentDate = it.getString("param6")
            videoCharge = it.getInt("param7")
            inPersonCharge = it.getInt("param8")
            mode = it.getString("param9")
            duration = it.getInt("param10")
            fee = it.getInt("param11")
            isFirstVisit = it.getBoolean("param12")
            isPaid = it.getBoolean("param13")
            patientName = it.getString("param14")
            isCovered = it.getBoolean("param15")
            isInsured = it.getBoolean("param16")
            consultId = it.getInt("param17")
        }
        // Screen tracking runs only when the stored role, which defaults to 0, equals
        // Constants.Keys.zeroType.
        val preferences=PreferenceManager.getDefaultSharedPreferences(activity)
        val roleType=preferences.getInt(Constants.Keys.roleTypeKey, 0)
        if(roleType==Constants.Keys.zeroType){
            title=getString(R.string.appointment_step4)
            title?.let { DialogUtils.trackScreen(requireActivity(), it) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_appointment_fragmen_step4,
            container,
            false)
        // The pairing is crossed: nextButton calls onNextClicked, while previousButton sends
        // onAppointmentConfirmed with all stored values.
        binding.nextButton.setOnClickListener(NextClickListener(this))
        binding.previousButton.setOnClickListener(ConfirmClickListener(this))
        // A null or empty image URL loads the bundled doctor drawable instead. Both paths show the
        // profile placeholder and crop the image to a circle.
        if(profileImage.isNullOrEmpty()){
            Glide.with(this).load(R.drawable.ic_male_doctor)
                .placeholder(R.drawable.profile)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.docImage);


        }else{
            Glide.with(this).load(profileImage)
                .placeholder(R.drawable.profile)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.docImage);

        }
        // The second line is the formatted time, so "14:30:00" appears as "02:30 PM" below
        // appointmentDate.
        binding.appointmentTime.text = "$appointmentDate\n${formatTime(appointmentTime)}"
        binding.docName.text = docName
        // Besides null or empty, any hospital text containing "null" anywhere, such as "null, Ward
        // 2", is shown as blank.
        binding.hospital.text = if(docHospital.isNullOrEmpty()) "" else {
            if(docHospital!!.contains("null")) ""
            else docHospital
        }
        // Types starting with "Physical" show the in-person label, and any other type shows its
        // raw text. appointmentType must be non-null here because of !!.
        if(appointmentType?.startsWith("Physical")!!) binding.type.text = getString(R.string.in_person_caps) else binding.type.text = appointmentType
        // Only the exact value "Video" gets the video icon and video charge; every other type uses
        // the in-person icon and charge.
        if(appointmentType=="Video"){
            binding.type.chipIcon = resources.getDrawable(R.drawable.ic_video_disabled)
            // A charge of 0 or less leaves the charge text as the layout set it. fromHtml turns
            // the character entity into its symbol, placed before the amount.
            if(videoCharge!!>0){
                binding.charge.text = Html.fromHtml("&#8377; ${videoCharge}")

            }
        }else{
            binding.type.chipIcon = resources.getDrawable(R.drawable.ic_in_person)
            if(inPersonCharge!!>0){
                binding.charge.text = Html.fromHtml("&#8377; ${inPersonCharge}")

            }
        }
        // A mode equal to the online status gets a green icon tint, and anything else gets orange;
        // the icon is visible in both cases.
        if(mode== Constants.Keys.getOnlineStatus()) {
            binding.type.setChipIconTintResource(R.color.video_green)
            binding.type.isChipIconVisible = true
        }else{
            binding.type.setChipIconTintResource(R.color.video_orange)
            binding.type.isChipIconVisible = true
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The host implements this. ConfirmClickListener calls onAppointmentConfirmed and
     * NextClickListener calls onNextClicked.
     */
    interface Step4Callback {
        fun onAppointmentConfirmed(
            videoCharge: Int?,
            inPersonCharge: Int?,
            mode: String?,
            duration: Int?,
            fee: Int?,
            isFirstVisit: Boolean?,
            isPaid: Boolean?,
            patientName: String?,
            isCovered: Boolean?,
            isInsured: Boolean?,
            consultId: Int?
        )

        fun onNextClicked()
    }
    /**
     * Expects a 24-hour "HH:mm:ss" string, and parse throws ParseException on other text. The
     * output uses the 12-hour clock with an AM/PM marker, both formats using the default locale.
     */
    private fun formatTime(time:String?):String{
        val time = SimpleDateFormat("HH:mm:ss").parse(time)
        val sdf = SimpleDateFormat("hh:mm aa")
        return sdf.format(time)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
