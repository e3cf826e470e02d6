/*
 * Shows the second appointment step, a radio list of family members from which one is picked
 * before the host activity is told to go on or cancel. The host must implement
 * OnStepInteractionListener, and the arguments supply the preselected member id as param3.
 * onCreateView builds the binding and an empty familyMembersList. onActivityCreated then wires up
 * the view model, adapter and fetch, and FamilyMembersObserver fills the shared list and refreshes
 * the adapter. Helper classes such as FamilyMemberSelectedCallback write selectedMemberId and
 * lastCheckedRadio back into this fragment, which is why those fields are internal.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.FragmentNewAppointmentFragmentStep2Binding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.FamilyMembersViewModel
import com.daltetix.opd.ui.adapter.FamilyMemberAdapter
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.util.regex.Pattern

class AppointmentStep2Fragment : Fragment(), FragmentCallbacks {
    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * Preselected member id taken from param3, where -1 means none. FamilyMembersObserver reads it
     * to check a radio once the members arrive.
     */
    internal var thirdParam: Int? = null
    internal var listener: OnStepInteractionListener? = null
    private var title: String? = null
    var familyMembers: FamilyMembersRes? = null
    /**
     * Shared backing list: the adapter is given this same instance, and FamilyMembersObserver
     * changes it before calling notifyDataSetChanged. It is created in onCreateView, so reading it
     * earlier throws.
     */
    lateinit var familyMembersList: MutableList<FamilyMembersList>
    var adapter: FamilyMemberAdapter? = null
        private set
    var loading: Boolean = false
    /**
     * This field and viewModelFactory must be assigned before onActivityCreated; reading either
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    /**
     * Id of the member that will be chosen, set first from thirdParam and later by
     * FamilyMemberSelectedCallback.
     */
    internal var selectedMemberId: Int? = null
    internal var lastCheckedRadio: RadioButton? = null
    private lateinit var viewModel: FamilyMembersViewModel
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentNewAppointmentFragmentStep2Binding by autoCleared();

    private var dataBindingCallback: DataBindingComponent = DataBindingComponentImpl(this)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FamilyMembersViewModel::class.java)
        // The observer is tied to viewLifecycleOwner, so results only reach binding while the view
        // exists.
        viewModel.familyMembers?.observe(viewLifecycleOwner, FamilyMembersObserver(this))
        // No adapter is created when the fragment has no context; the observer's adapter calls are
        // null-safe for that case.
        adapter = context?.let { FamilyMemberAdapter(dataBindingCallback, appExecutors,FamilyMemberSelectedCallback(this), it) }
        adapter?.submitList(familyMembersList)

        // Starts the member fetch with the book-appointment permission string; its states arrive
        // through FamilyMembersObserver.
        viewModel.fetchFamilyMembers(
            1,
            40,
            requireActivity().getString(R.string.permission_book_appointment_and_followup)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws RuntimeException when the host activity does not implement
        // OnStepInteractionListener, so listener is non-null between onAttach and onDetach.
        listener = if (context is OnStepInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    interface OnStepInteractionListener {
        fun onStepSelected(name: String?, id: Int?)

        fun onStepCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
            // Bundle.getInt yields 0 when param3 is absent, so a missing argument becomes id 0
            // rather than null.
            thirdParam = it.getInt("param3")
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Screen tracking runs only when the stored setting equals screenTrackingEnabled(). A
        // missing key reads as 0.
        if (prefs.getInt(Constants.Keys.screenTrackingKey(), 0) ==
            Constants.Keys.screenTrackingEnabled()
        ) {
            title = getString(R.string.appointment_step2)
            DialogUtils.trackScreen(requireActivity(), title!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

         binding = DataBindingUtil.inflate(
                inflater,
                com.daltetix.opd.R.layout.fragment_new_appointment_fragment_step2,
                container,
                false
         )
        familyMembersList = ArrayList()
        // Example: a thirdParam of 5 sets selectedMemberId to 5, while -1 leaves it null, so no
        // member is preselected.
        if (thirdParam == null || thirdParam != -1) {
            selectedMemberId = thirdParam
        }
        binding.nextChip.setOnClickListener(Step2NextClickListener(this))
        binding.prevChip.setOnClickListener(Step2CancelClickListener(this))

        binding.rvMembersList.addOnItemTouchListener(
            TouchBlocker(this))

        return binding.root
    }
    private val pageNumberPattern = Pattern.compile("\\bpage=(\\d+)")

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the three values under param1 to param3, the keys that onCreate reads back.
         */
        fun newInstance(param1: String, param2: String, param3: Int): AppointmentStep2Fragment {
            val fragment = AppointmentStep2Fragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            args.putInt("param3", param3)
            fragment.arguments = args
            return fragment
        }
    }
}
