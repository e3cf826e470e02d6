/*
 * Lets the user pick whose direct consultation this is from a list of family members headed by a
 * "Self" entry. onActivityCreated seeds that entry, builds the adapter and asks
 * FamilyMembersViewModel for members. MembersObserver later adds the active members, or falls back
 * to Self alone. MemberSelectionFunction routes radio-button choices into updateSelection, which
 * keeps selectedId. The host activity must implement InteractionListener, and viewModelFactory and
 * appExecutors must be assigned before onActivityCreated runs.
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
import com.daltetix.opd.databinding.FragmentDirectConsultationFragmentStep2Binding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.FamilyMembersViewModel
import com.daltetix.opd.ui.adapter.FamilyMemberAdapter
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import java.util.regex.Pattern

class DirectConsultationFragment : Fragment(), FragmentCallbacks {
  private var paramOne: String? = null
  private var paramTwo: String? = null
  /**
   * Set in onAttach to the host activity and cleared in onDetach.
   */
  internal var listener: InteractionListener? = null
  private var title: String? = null
  private lateinit var viewModel: FamilyMembersViewModel
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Stays null until a successful response with data arrives; MembersObserver checks it on error
   * to decide whether to clear the list.
   */
  var familyMembersResponse: FamilyMembersRes? = null
  /**
   * Backs the adapter's rows: the Self entry sits at index 0 and server members are appended after
   * it.
   */
  lateinit var familyMembersList : MutableList<FamilyMembersList>
  var membersAdapter: FamilyMemberAdapter? = null
    private set
  /**
   * MembersObserver sets this to true while a fetch is loading and to false on success or error.
   */
  var laoding = false
  lateinit var appExecutors: AppExecutors
  /**
   * -1 means nothing is chosen; updateSelection returns to it when the radio button is unchecked.
   */
  internal var selectedId: Int? = -1
  var binding by autoCleared<FragmentDirectConsultationFragmentStep2Binding>()

  private val pattern = Pattern.compile("\\bpage=(\\d+)") // \\b matches a word boundary
  private var dataBindingComponent: DataBindingComponent =
    DataBindingComponentImpl(this)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(FamilyMembersViewModel::class.java)
    // LiveData delivers only after the view lifecycle has started, so this observer cannot run
    // before familyMembersList is created below.
    viewModel.familyMembers?.observe(viewLifecycleOwner, MembersObserver(this))
    familyMembersList= ArrayList()
    val list = FamilyMembersList(
            0, "Self", "", null,
            null, null, null,
            null, null,
            "", -1, "", false, null
        )
    familyMembersList.add(0, list)
    // With no context, membersAdapter stays null, and the ?. calls here and in MembersObserver do
    // nothing.
    membersAdapter = context?.let { FamilyMemberAdapter(dataBindingComponent, appExecutors,  MemberSelectionFunction(this), it) }
    membersAdapter?.submitList(familyMembersList)
    viewModel.fetchFamilyMembers(1, 40, requireActivity().getString(R.string.permission_initiate_direct_call_and_followup))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that is not an InteractionListener fails at once with a RuntimeException.
    if (context is InteractionListener) listener = context
    else throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without arguments both params stay null.
    if (arguments != null) {
      paramOne = requireArguments().getString(ARG_PARAM1)
      paramTwo = requireArguments().getString(ARG_PARAM2)
    }
    // The title is set only when the stored role equals Constants.zeroType (a patient). A
    // missing key reads as 0.
    if (PreferenceManager.getDefaultSharedPreferences(activity)
        .getInt(Constants.roleTypeKey, 0) == Constants.zeroType
    ) {
      title = getString(R.string.direct_consultation_step2)
      DialogUtils.trackScreen(requireActivity(), title!!)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val dataBinding : FragmentDirectConsultationFragmentStep2Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_direct_consultation_fragment_step2, container, false)
    dataBinding.let {
      // The binding is stored before the listeners below read it through this.binding.
      binding -> this.binding = binding
    }
    binding.nextButton.setOnClickListener(UhidSubmitListener(this))
    binding.previousButton.setOnClickListener(ResetClickListener(this))
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so the detached fragment keeps no reference to the host activity.
    listener = null
  }

  /**
   * Example: a member passed with its button checked gives selectedId equal to that member's id;
   * an unchecked button or a null member gives -1. Whenever a member is passed, lastCheckedRB must
   * be non-null, or the !! throws.
   */
  internal fun updateSelection(
    familyMembersList: FamilyMembersList?,
    lastCheckedRB: RadioButton?
  ) {
    selectedId = if (familyMembersList != null && lastCheckedRB?.isChecked!!) familyMembersList.id else -1
  }

  interface InteractionListener {
    fun onMemberSelected(name: String, id: Int?)
    fun onFinish()
  }

  companion object {
    private const val ARG_PARAM1 = "param1"
    private const val ARG_PARAM2 = "param2"
    /**
     * Puts both strings in the arguments bundle, which the fragment keeps when it is re-created;
     * onCreate reads them back.
     */
    fun newInstance(param1: String, param2: String): DirectConsultationFragment {
      val fragment = DirectConsultationFragment()
      val args = Bundle()
      args.putString(ARG_PARAM1, param1)
      args.putString(ARG_PARAM2, param2)
      fragment.arguments = args
      return fragment
    }
  }
}
