/*
 * Screen for viewing or editing the permissions a patient grants to a family member. newInstance
 * arguments set the patient and the mode in onCreate. onActivityCreated then builds the adapter
 * over permissionList, connects the view-model LiveData to observers and loads the permission
 * catalogue. In edit mode it also loads family members for the picker, where a selection fetches
 * granted permissions. Tapping an edit permission item calls submitPermissions, which sends the
 * checked and unchecked permission ids for the member.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.api.model.UpdateFamilyMemberPermissions
import com.daltetix.opd.databinding.PermissionFamilyMemberFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.PermissionListAdapter
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.util.autoCleared
import kotlin.TypeCastException
import javax.inject.Inject

class FamilyPermissionFragment : Fragment(), FragmentCallbacks {

    internal lateinit var viewModel: PermissionsViewModel
    private lateinit var toolsViewModel: ToolsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    /**
     * Created in onActivityCreated and handed to the adapter; submitPermissions reads isChecked
     * from the items in this list.
     */
    lateinit var permissionList: MutableList<Permission>
    var adapter: PermissionListAdapter? = null
        private set
    private val dataBindingCallback: DataBindingComponent = DataBindingComponentImpl(this)
    /**
     * Read from arguments; getInt yields 0 when the key is missing.
     */
    internal var patientId: Int? = null
    /**
     * Set by FamilyMemberSelectListener; while it is null, the socket id stored in default
     * preferences is used instead.
     */
    internal var memberId: Int? = null
    private var patientName: String? = null
    /**
     * FamilyMemberSelectListener searches this list by name for the picked member.
     */
    val memberList: MutableList<IdName> = mutableListOf()
    /**
     * Stays null until onCreate reads arguments, and the !! checks in onActivityCreated and the
     * member listener throw without it.
     */
    internal var isView: Boolean? = null
    private var listener: OnFragmentInteractionListener? = null

    var binding: PermissionFamilyMemberFragmentBinding by autoCleared()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must exist before the adapter is built, because the adapter receives this list.
        permissionList = mutableListOf()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PermissionsViewModel::class.java)
        toolsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ToolsViewModel::class.java)
        val activity = requireActivity()
        adapter = PermissionListAdapter(dataBindingCallback, appExecutors, PermissionSelectHandler(this), activity, permissionList)
        adapter?.submitList(permissionList)
        // With a null keyListener the field cannot be typed into, so it changes only through item
        // selection.
        binding.etFamilyMember.keyListener = null
        binding.etFamilyMember.onItemSelectedListener = FamilyMemberSelectListener(this)
        viewModel.allPermissions.observe(viewLifecycleOwner, InitialPermissionObserver(this))
        viewModel.grantedPermissions.observe(viewLifecycleOwner, PermissionListObserver(this))
        viewModel.updateResource.observe(viewLifecycleOwner, PermissionUpdateObserver(this))
        viewModel.familyMembersResource.observe(viewLifecycleOwner, FamilyPermissionMembersObserver(this))
        // The catalogue loads in both modes; only edit mode also requests family members for the
        // picker.
        viewModel.fetchAllPermissions()
        // View mode shows the fixed patient name in place of the member picker.
        if (isView!!) {
            binding.familyPermissionView.visibility = View.VISIBLE
            binding.tvSelectPermission.visibility = View.GONE
            binding.familyMemberTextInputLayout.visibility = View.GONE
            binding.tvMemberName.visibility = View.VISIBLE
            binding.tvMemberName.text = patientName
        } else {
            binding.familyPermissionView.visibility = View.GONE
            viewModel.fetchFamilyMembers(1, 40)
            binding.tvSelectPermission.visibility = View.VISIBLE
            binding.familyMemberTextInputLayout.visibility = View.VISIBLE
            binding.tvMemberName.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener interface, otherwise attaching fails with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            patientId = it.getInt("PATIENT_ID")
            patientName = it.getString("PATIENT_NAME")
            isView = it.getBoolean("IS_VIEW")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.permission_family_member_fragment, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    internal fun submitPermissions(permission: Permission?) {
        val select = mutableListOf<Int>()
        if (memberId == null) {
            // No member chosen yet: the stored socket id stands in for it
            val pref = PreferenceManager.getDefaultSharedPreferences(
                    activity ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context"))
            // -1 is used when no socket_id is stored.
            val socketId = pref.getInt("socket_id", -1)
            select.add(socketId)
        } else {
            select.add(memberId!!)
        }
        val selected = mutableListOf<Int>()
        val unSelected = mutableListOf<Int>()
        // A null permission sends nothing; the permission only triggers the update, and its fields
        // are not read.
        permission?.let {
            if (permissionList.size > 0) {
                for (i in permissionList.indices) {
                    val item = permissionList[i]
                    // Each list item lands in exactly one bucket, e.g. ids 3 (checked) and 5
                    // (unchecked) give selected [3] and unSelected [5]; an item with a null id
                    // throws at !!.
                    if (item.isChecked) {
                        selected.add(item.id?.toInt()!!)
                    } else {
                        unSelected.add(item.id?.toInt()!!)
                    }
                }
            }
            // patientId is sent in its string form, e.g. 12 becomes "12".
            val updatePermissions = UpdateFamilyMemberPermissions(select, patientId.toString(), selected, unSelected)
            viewModel.updatePermissions(updatePermissions)
        }
    }

    interface OnFragmentInteractionListener

    companion object {
        /**
         * The arguments reach onCreate only through this factory; building the fragment directly
         * leaves isView null.
         */
        fun newInstance(patientId: Int, patientName: String, isView: Boolean) =
                FamilyPermissionFragment().apply {
                    arguments = Bundle().apply {
                        putInt("PATIENT_ID", patientId)
                        putString("PATIENT_NAME", patientName)
                        putBoolean("IS_VIEW", isView)
                    }
                }
    }

}
