/*
 * Shows the signed-in user's profile in read-only fields, lists their family members, and starts
 * the screens that add, edit, delink or set permissions for those members. ProfileViewModel
 * supplies the account through LiveData, and populateProfile writes it into the binding. A
 * separate Rx call stores the doctor profile status in status, which is handed to the edit screen
 * when it is opened. onActivityCreated must run before onResume, because it creates viewModel,
 * familyMembersList and the adapter, all of which onResume clears and reloads.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.chip.Chip
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.databinding.PatientProfileScreenViewFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.AddNewFamilyMemberActivity
import com.daltetix.opd.ui.activity.ExistingFamilyMemberActivity
import com.daltetix.opd.ui.activity.FamilyMemberPermissionActivity
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.adapter.FamilyMembersAdapter
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.regex.Pattern
import javax.inject.Inject

class PatientProfileViewFragment : Fragment(), FragmentCallbacks {

    /**
     * Assigned in onCreateView. Observers that touch it are registered with viewLifecycleOwner, so
     * they only run while a view exists.
     */
    var binding by autoCleared<PatientProfileScreenViewFragmentBinding>()
    @Inject
    lateinit var appExecutors: AppExecutors
    internal lateinit var viewModel: ProfileViewModel
    /**
     * Set only when the host activity is a HomeActivity; otherwise it stays null.
     */
    private var homeLocation: IdName? = null
    /**
     * When non-null, its name takes precedence over the account's city in populateProfile.
     */
    private var selectedCity: IdName? = null
    @Inject
    lateinit var oyeHelpService: OyeHelpService
    /**
     * Stays null until profileStatusObserver receives a response, and keeps its last value if a
     * later call fails. It is passed to the edit screen as the STATUS extra.
     */
    internal var status: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The screen is tracked in onCreate only when this is non-null.
     */
    private var profileId: String? = null
    var familyMembersRes: FamilyMembersRes? = null
    /**
     * Created in onActivityCreated; onResume clears it, so it must exist before the first resume.
     */
    lateinit var familyMembersList: MutableList<FamilyMembersList>
    var adapter: FamilyMembersAdapter? = null
    var isLoaded: Boolean = false
    /**
     * Matches "page=" as a whole word followed by digits, capturing the digits in group 1. For
     * example, "list?page=3&count=40" yields "3".
     */
    private val pagePattern = Pattern.compile("\\bpage=(\\d+)")
    /**
     * Handed to FamilyMembersAdapter so its row bindings can be built with this fragment.
     */
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)

    /**
     * Only onNext acts. Errors and completion are ignored, so a failed call leaves status
     * unchanged.
     */
    private val profileStatusObserver = object : RxObserver<BaseResponse<ProfileStatusRes>> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: BaseResponse<ProfileStatusRes>) {
            // A response with null data sets status to null.
            status = t.data?.profile_status

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    /**
     * Offers three choices: a new member, an existing member, or cancel. Both add paths use
     * request code 1212, which onActivityResult does not handle. The list is refreshed instead by
     * onResume, which runs when the started activity returns.
     */
    internal fun showAddMemberDialog() {
        val li = LayoutInflater.from(context)
        val dialogView: View = li.inflate(R.layout.dialog_add_new_member, null)
        // When the fragment has no context, builder is null, so the dialog is never created or
        // shown.
        val builder = context?.let { it -> AlertDialog.Builder(it).apply { setTitle("") } }
        builder?.setView(dialogView)
        val alertDialog = builder?.create()

        // The transparent window background lets the layout draw its own shape, and bottom gravity
        // anchors the dialog to the screen's lower edge.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.window?.setGravity(Gravity.BOTTOM)
        alertDialog?.show()
        val newUserTextView = dialogView.findViewById<TextView>(R.id.newUserTextView)
        newUserTextView.setOnClickListener {

            val addMemberIntent = Intent(context, AddNewFamilyMemberActivity::class.java)
            startActivityForResult(addMemberIntent, 1212)
            alertDialog?.dismiss()
        }
        val existingUserTextView = dialogView.findViewById<TextView>(R.id.existingUserTextView)
        existingUserTextView.setOnClickListener {
            val intent = Intent(context, ExistingFamilyMemberActivity::class.java)
            intent.putExtra("banner","ABOVE")
            startActivityForResult(intent, 1212)
            alertDialog?.dismiss()
        }
        val cancelTextView = dialogView.findViewById<TextView>(R.id.cancelTextView)
        cancelTextView.setOnClickListener {
            alertDialog?.dismiss()
        }

    }

    /**
     * Request code 1214 is the only one onActivityResult reacts to, by reloading the account.
     */
    private fun launchEditProfile() {
        val intent = Intent(activity, PatientProfileScreenEditActivity::class.java)
        intent.putExtra("STATUS", status)
        startActivityForResult(intent, 1214)
    }

    /**
     * The request runs on the IO scheduler and the result is delivered on the main thread, so
     * status is only written from the UI thread.
     */
    private fun loadDoctorProfileStatus() {
        oyeHelpService.getDoctorProfileStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileStatusObserver)
    }

    companion object {
        fun newInstance(): PatientProfileViewFragment {
            return PatientProfileViewFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, and all observers below are tied to the view
        // lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ProfileViewModel::class.java]
        viewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> { })
        viewModel.account.observe(viewLifecycleOwner, Observer<Account> { profileMember ->
            populateProfile(profileMember)
        })
        // The account is also reloaded in every onResume, so it is requested twice on first
        // display.
        viewModel.loadAccount()
        loadDoctorProfileStatus()

        viewModel.primaryResource.observe(viewLifecycleOwner, MessageObserver(this))
        // Pages of members are appended to familyMembersList, which the adapter shows.
        viewModel.familyMembers.observe(viewLifecycleOwner, FamilyMembersObserver(this))

        familyMembersList = mutableListOf()
        context?.let {
            adapter = FamilyMembersAdapter(
                    dataBindingComponent,
                    appExecutors,
                    FamilyMembersActionHandler(this),
                    it)
        }

        // The adapter receives the same list instance that onResume later clears in place.
        adapter?.submitList(familyMembersList)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads the account only for request 1214 when the edit screen returns RESULT_CANCELED
        // with ACTIVITY_FINISHED set to "FINISHED". Any other result does nothing here, although
        // onResume still reloads the account.
        if (requestCode == 1214 && data != null && resultCode == Activity.RESULT_CANCELED
                && data.getStringExtra("ACTIVITY_FINISHED") == "FINISHED") {
            viewModel.loadAccount()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeLocation = context.getIdName()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        if (profileId != null) {
            DialogUtils.trackScreen(requireActivity(), getString(R.string.patient_profile_view))
        }
    }

    /**
     * Called because setHasOptionsMenu(true) is set in onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_action_menu, menu)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val xa = DataBindingUtil.inflate<PatientProfileScreenViewFragmentBinding>(inflater,
                R.layout.patient_profile_screen_view_fragment, container, false)
        setHasOptionsMenu(true)
        binding = xa
        // Removing the key listeners keeps these fields displayable while blocking typing in them.
        binding.etDob.keyListener = null
        binding.etMobileNo.keyListener = null
        binding.etCity.keyListener = null
        binding.tvAddNewMember.setOnClickListener {
            showAddMemberDialog()

        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile) {

            launchEditProfile()

        }
        // The menu event is still passed to the superclass after the editor has been launched.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The list is cleared and the adapter notified before page 1 is requested. Otherwise the
        // members appended again after every resume would duplicate the rows already shown.
        familyMembersList.clear()
        adapter?.notifyDataSetChanged()
        familyMembersRes = null
        viewModel.loadAccount()
        // Always restarts from page 1, with up to 40 members per page.
        viewModel.loadFamilyMembers(page = 1, count = 40)


    }


    /**
     * Title and message come from string resources, and the title is aligned to the start edge.
     */
    internal fun confirmDelinkMember(familyMember: FamilyMembersList?) {
        showConfirmDialog(getString(R.string.confirm_family_member_delink),
                Gravity.START,
                getString(R.string.confirm_family_member_delink_meessage),
                getString(R.string.no),
                getString(R.string.yes),
                requireActivity(),
                familyMember)

    }

    /**
     * Opens the permission screen read-only. familyMember must be non-null, because the !! throws
     * otherwise.
     */
    internal fun openPermissionViewForMember(familyMember: FamilyMembersList?) {
        val intent = Intent(context, FamilyMemberPermissionActivity::class.java)
        intent.putExtra("PATIENT_ID", familyMember!!.id)
        intent.putExtra("PATIENT_NAME", familyMember.firstName + " " + familyMember.lastName)
        intent.putExtra("IS_VIEW", true)
        context?.startActivity(intent)
    }

    /**
     * Same as openPermissionViewForMember, except IS_VIEW is false, so the permission screen opens
     * for editing.
     */
    internal fun openPermissionEditorForMember(familyMember: FamilyMembersList?) {
        val intent = Intent(context, FamilyMemberPermissionActivity::class.java)
        intent.putExtra("PATIENT_ID", familyMember!!.id)
        intent.putExtra("PATIENT_NAME", familyMember.firstName + " " + familyMember.lastName)
        intent.putExtra("IS_VIEW", false)
        context?.startActivity(intent)
    }

    /**
     * Builds the dialog from the dialog_actions layout. The given gravity is applied through fresh
     * wrap-content LayoutParams that replace the title's existing ones. Click listeners are
     * attached after show(); they work because the views belong to the displayed dialog.
     */
    private fun showConfirmDialog(title: String,
                                  gravity: Int,
                                  message: String,
                                  noText: String,
                                  yesText: String,
                                  context: Context,
                                  familyMember: FamilyMembersList?) {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_actions, null)
        val builder = AlertDialog.Builder(context)
        builder.setTitle(null)
        builder.setView(view)
        view.findViewById<TextView>(R.id.title).text = title
        val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = gravity
        view.findViewById<TextView>(R.id.title).layoutParams = params
        view.findViewById<TextView>(R.id.messageText).text = message
        view.findViewById<Chip>(R.id.noButton).text = noText
        view.findViewById<Chip>(R.id.yesButton).text = yesText

        val dialog = builder.create()
        dialog.show()
        view.findViewById<Chip>(R.id.noButton).setOnClickListener({
            dialog?.dismiss()
        })
        // DelinkClickListener sends the delink, dismisses the dialog and reloads page 1 of the
        // members on success.
        view.findViewById<Chip>(R.id.yesButton).setOnClickListener(DelinkClickListener(this, familyMember, dialog))

    }

    /**
     * A null member does nothing. The add-member screen is reused with prefilled extras and
     * started without a result, so the refresh comes from onResume.
     */
    internal fun openEditFamilyMember(familyMember: FamilyMembersList?) {
        familyMember?.let {
            val editFamilyMemberIntent = Intent(context, AddNewFamilyMemberActivity::class.java)
            editFamilyMemberIntent.putExtra("PATIENT_ID", familyMember.id)
            editFamilyMemberIntent.putExtra("first_name", familyMember.firstName)
            editFamilyMemberIntent.putExtra("last_name", familyMember.lastName)
            editFamilyMemberIntent.putExtra("dob", familyMember.dob)
            editFamilyMemberIntent.putExtra("gender", familyMember.gender)
            editFamilyMemberIntent.putExtra("mobile", familyMember.mobile)
            editFamilyMemberIntent.putExtra("email", familyMember.email)
            editFamilyMemberIntent.putExtra("relation", familyMember.relation)
            editFamilyMemberIntent.putExtra("relation_id", familyMember.relationId)
            editFamilyMemberIntent.putExtra("status", familyMember.status)
            context?.startActivity(editFamilyMemberIntent)
        }
    }

    internal fun populateProfile(account: Account?) {
        binding.etName.setText(account?.user?.firstName + " " + account?.user?.last_name)
        binding.tvAddNewMember.setVisibility(View.VISIBLE)
        // The joined name is saved under "name" in the default SharedPreferences.
        PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                .putString("name", account?.user?.firstName + " " + account?.user?.last_name)
                .apply()
        binding.etMobileNo.setText(account?.user?.mobile)
        binding.etEmail.setText(account?.user?.email)
        binding.etGender.setText(account?.user?.gender)
        // Converts yyyy-MM-dd to dd-MMM-yyyy; for example, "1990-04-07" becomes "07-Apr-1990",
        // with month names in the default locale. parse throws ParseException when the text does
        // not match the first pattern.
        account?.user?.dob?.let {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val date = formatter.parse(it)
            val formatter2 = SimpleDateFormat("dd-MMM-yyyy")
            val dateStr = formatter2.format(date)
            binding.etDob.setText(dateStr)

        }

        account?.address?.let {

            // Each non-empty part is followed by a separator, and spaces join the parts. For
            // example, address "12 Main St", an empty locality, city "Springfield", zipcode
            // "11111" and an empty state give "12 Main St,  Springfield-11111, ". The step below
            // turns this into "12 Main St,  Springfield-11111".
            val address = (if (!account?.address?.address.isNullOrEmpty()) account?.address?.address + "," else "") + " " +
                    (if (!account?.address?.locality.isNullOrEmpty()) account?.address?.locality + "," else "") + " " +
                    (if (!account?.address?.city.isNullOrEmpty()) account?.address?.city + "-" else "") +
                    (if (!account?.address?.zipcode.isNullOrEmpty()) account?.address?.zipcode + "," else "") + " " +
                    (if (!account?.address?.state.isNullOrEmpty()) account?.address?.state else "")
            // If every part is empty, the string is only spaces, so nothing is set and the field
            // keeps its previous text.
            address?.takeIf { it.isNotBlank() }?.trim()?.let {
                // Cut off the trailing comma left by the last filled part
                val address2 = if (address.trim().endsWith(",")) address.substring(0, address.lastIndexOf(",")) else address
                binding.etAddress.setText(address2)
            }
        }

        // selectedCity wins over the account's city. With neither available, the field is set to
        // null, which clears it.
        var city: String? = null
        if (selectedCity != null) {
            city = selectedCity?.name

        } else {
            if (account != null) {
                city = account.address?.city
            }

        }
        binding.etCity.setText(city)

    }
}
