/*
 * Lets the user pick a relation, request a one-time code for a mobile number and verify it, using
 * click and selection listeners that onCreateView wires to call back into this fragment. Results
 * of relation loading and profile updates arrive through observers registered on
 * FamilyMemberFormViewModel in onActivityCreated, while code requests and verification go straight
 * to oyeHelpService. viewModelFactory and oyeHelpService are lateinit and must be assigned before
 * onActivityCreated or any code request runs. A countdown shows the remaining code time and, when
 * it ends, brings back resend and re-enables sending.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.GenerateOTPReq
import com.daltetix.opd.api.model.SignUpOtpVerifyReq
import com.daltetix.opd.databinding.ExistingFamilyMemberFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ExistingFamilyMemberFragment : Fragment(), FragmentCallbacks {
    /* FIELDS */
    internal var listener: OnFragmentInteractionListener? = null
    /**
     * Created in onActivityCreated; reading it earlier throws.
     */
    internal lateinit var viewModel: FamilyMemberFormViewModel
    /**
     * Assigned at the end of onCreateView, so isRelationValid, resetTimerUi and startTimer need
     * the view to exist.
     */
    var binding by autoCleared<ExistingFamilyMemberFragmentBinding>()
    internal var isOtpSent = false
    /**
     * Countdown length in ms. It stays 0 until resetTimerUi sets 600000, and a timer started at 0
     * finishes at once, so resetTimerUi must run before startTimer.
     */
    private var timerMillis = 0L
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Set by startTimer from timerMillis (600000 ms gives 600) and read through getTimerTotal.
     */
    private var totalSeconds = 0L
    internal var progressSeconds = 0
    var patientName : String? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var oyeHelpService: OyeHelpService
    private lateinit  var toolsViewModel: ToolsViewModel
    /**
     * newInstance supplies an empty Bundle, so getInt in onCreate yields 0 unless the caller adds
     * PATIENT_ID.
     */
    private var patientId:Int?=0
    internal var isVerified:Boolean?=false


    internal var relationLabel: String? = null
    internal var relationName: String? = null
    internal var selectedRelationId: Int? = null
    internal lateinit var relationsList: Any

    /**
     * One observer instance is shared by every generateOtp call.
     */
    private var otpCallback = OtpResponseObserver(this)

    var otpCode = "0"
    /**
     * Reading it before assignment throws IllegalStateException.
     */
    internal var relationId: Int by Delegates.notNull()

    fun getTimerTotal(): Long {
        return totalSeconds
    }

    companion object {
        fun newInstance() = ExistingFamilyMemberFragment().apply {
            arguments = Bundle()
        }
    }

    internal fun isRelationValid(): Boolean {
        // The placeholder text and empty text both count as no selection.
        if (binding.etRelation.text.toString() == "Select Relation" || binding.etRelation.text?.isEmpty()!!) {
            activity?.let {
                DialogUtils.showSnackbar("Please Select Relation",it,R.color.red)
            }
            return false
        }
        return true
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models come from viewModelFactory, which must be set before this callback.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FamilyMemberFormViewModel::class.java)
        toolsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ToolsViewModel::class.java)
        viewModel.relationsLiveData.observe(viewLifecycleOwner, RelationsObserver(this))
        viewModel.updateResultLiveData.observe(viewLifecycleOwner, ProfileUpdateObserver(this))

        // The observers are attached first and are scoped to the view lifecycle, so they stop when
        // the view is destroyed.
        viewModel.loadRelations()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the callback interface fails at attach time.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            patientId = it.getInt("PATIENT_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ExistingFamilyMemberFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.existing_family_member_fragment,
            container, false
        )

        binding.btvResendOTP.setOnClickListener(MobileNumberClickListener(this))

        binding.sendVerificationCodeBtn.setOnClickListener(SendVerificationCodeClickListener(this))

        binding.verifyButton.setOnClickListener(OtpClickListener(this))

        binding.cancelButton.setOnClickListener(ExistingFamilyMemberClickListener(this))

        binding.addMemberButton.setOnClickListener(ConsultationLinkClickListener(this))

        val relationsView = binding.etRelation
        // Removing the key listener stops typing, so the relation is set only through item
        // selection.
        relationsView.keyListener = null

        binding.etRelation.setOnItemSelectedListener(FamilyRelationSelectListener(this))


        // The property is assigned only after every listener is wired to the local binding.
        this.binding = binding


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onTick writes to the binding, so the timer must not outlive the fragment's view.
        countDownTimer?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun setOtpSent(isSent: Boolean) {
        isOtpSent = isSent
    }

    internal fun resetTimerUi() {
        binding.tvCounter.text = "00:00"
        binding.progressBar.visibility = View.VISIBLE
        timerMillis = 600000
    }

    internal fun formatTime(millis: Long): String {
        // For example, 3725000 ms gives 1:02:05, 125000 gives 02:05, 45000 gives 00:45, and
        // anything under 1000 gives 00:00. Hours wrap at 24.
        val hours = TimeUnit.MILLISECONDS.toHours(millis).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt() % 60
        return when {
            hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)

            minutes > 0 -> String.format(
                "%02d:%02d",
                minutes,
                seconds
            )

            seconds > 0 -> String.format(
                "00:%02d",
                seconds
            )

            else -> "00:00"
        }
    }

    internal fun startTimer() {
        binding.btvResendOTP.visibility = View.GONE
        binding.btvResendOTP.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_transparent)
        binding.tvCounter.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        progressSeconds = 0
        totalSeconds = timerMillis / 1000

        // The maximum is fixed at 599, so a 600-second run advancing once per second from 0 fills
        // the bar. It does not follow timerMillis.
        binding.progressBar.max = 599
        // Kept in a field so onDestroyView can cancel it.
        countDownTimer = object : CountDownTimer(timerMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCounter.text = formatTime(millisUntilFinished)
                // The post-increment shows the current count, then advances it for the next tick.
                binding.progressBar.progress = progressSeconds++
            }

            // When time runs out, the resend option returns and the send button is enabled again.
            override fun onFinish() {
                binding.tvCounter.text = "00:00"
                binding.btvResendOTP.background = null
                binding.btvResendOTP.visibility = View.VISIBLE
                setViewEnabled(binding.sendVerificationCodeBtn, true)
            }
        }.start()
    }

    interface OnFragmentInteractionListener  {
        fun onInteraction()
    }

    internal fun setViewEnabled(view: View, enable: Boolean) {
        view.isEnabled = enable
        view.isClickable = enable
        view.isFocusable = enable
    }

    internal fun generateOtp(number: String) {

        // The number is sent with 91 prepended, so callers pass it without that prefix.
        oyeHelpService.generateUserLinkingOTP(GenerateOTPReq("91$number"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(otpCallback)
    }

    internal fun verifyOtp(otp: String, mobileNumber: String) {
        // Empty input only shows a snackbar. Otherwise the text must be numeric, because toInt
        // throws NumberFormatException, and leading zeros are lost: 0123 is sent as 123.
        if(otp.isNotEmpty()){
            val mobile_number1="91"+mobileNumber
            val otp1=otp.toInt()
            oyeHelpService.verifySignUpOTP(SignUpOtpVerifyReq(mobile_number1, otp1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OtpVerifyObserver(this))
        }else{
            DialogUtils.showSnackbar("Please Enter Otp",requireActivity(),R.color.redColor)
        }

    }

}
