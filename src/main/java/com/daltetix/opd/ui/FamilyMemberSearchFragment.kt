/*
 * Shows a centred, untitled dialog that lists a fixed "Self" entry plus active family members,
 * lets the user narrow the list by typing, and hands the tapped entry back through a view model
 * shared with the activity. onCreateView builds the adapter and the search stream, so both exist
 * before onActivityCreated attaches the observer and starts the load. On success the observer
 * fills originalMembers and displayedMembers, and it switches between the list, progress and
 * no-data views for each status. Searching only reads originalMembers and swaps the list the
 * adapter shows, and the search subscription is disposed in onDestroyView.
 */
package com.daltetix.opd.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.FragmentFamilyMemberListSearchBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.FamilyNameAdapter
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FamilyMemberSearchFragment : AppCompatDialogFragment(), FragmentCallbacks {

    companion object {
        /**
         * Stores both values in the arguments bundle under "param1" and "param2", and onCreate
         * reads them back into argParam1 and argParam2.
         */
        fun newInstance(
            param1: String,
            param2: String
        ): FamilyMemberSearchFragment {
            val fragment = FamilyMemberSearchFragment()
            val args = Bundle()
            args.putSerializable("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)

    /**
     * Set in onCreateView, and both the observer and the search subscriber reach the views through
     * it.
     */
    var binding by autoCleared<FragmentFamilyMemberListSearchBinding>()
    private var selectedMember = IdName(0, "", false)
    /**
     * This is the instance first given to the adapter, and the success branch appends to it; an
     * empty query replaces it with a copy of originalMembers.
     */
    var displayedMembers = mutableListOf<IdName>()
    /**
     * This is the unfiltered "Self"-plus-members list, and searches read from it without changing
     * it.
     */
    val originalMembers = mutableListOf<IdName>()
    /**
     * Holds the matches of the last query of three or more characters; the adapter gets a copy, so
     * a later clear does not alter what is shown.
     */
    val filteredMembers = mutableListOf<IdName>()
    private lateinit var viewModel: OyeHelpViewModel
    /**
     * While this is non-null, a later LOADING status keeps the list visible instead of showing the
     * spinner again.
     */
    var familyMembers: FamilyMembersRes? = null

    var loading = false

    private var argParam1: String? = null
    private var argParam2: String? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    lateinit var familyNameAdapter: FamilyNameAdapter
    private var searchDisposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The model is scoped to the activity, so the selection posted from the adapter callback
        // is seen by other users of the same model; the !! throws if there is no activity.
        viewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(OyeHelpViewModel::class.java)
        }!!

        viewModel.familyMembers.observe(viewLifecycleOwner, Observer {

            when (it?.status) {
                ResponseStatus.SUCCESS -> {
                    loading = false
                    if (it.data != null) {
                        familyMembers = it.data
                        val fam_list = it.data?.familyMemberList
                        // Assumes a successful response always carries a member list, because !!
                        // throws when familyMemberList is null.
                        if (fam_list!!.isNotEmpty()) {
                            // Keeps only members whose status equals the R.string.active text in
                            // the current locale.
                            val activeMembers =
                                fam_list.filter { x -> x.status == requireActivity().getString(
                                    R.string.active) } as ArrayList<FamilyMembersList>

                            val familyMembersIdNames = mutableListOf<IdName>()
                            // "Self" (id 0) always comes first; for example, two active members
                            // and one inactive member give a list of three: Self and the two
                            // active names.
                            familyMembersIdNames.add(0, IdName(0, "Self"))
                            activeMembers.forEach { member ->
                                familyMembersIdNames.add(
                                    IdName(
                                        member.id!!,
                                        "${member.firstName} ${member.lastName}"
                                    )
                                )
                            }
                            displayedMembers.addAll(familyMembersIdNames)
                            originalMembers.addAll(familyMembersIdNames)
                        } else {
                            // An empty member list still leaves "Self" selectable.
                            val familyMembersIdNames = mutableListOf<IdName>()
                            familyMembersIdNames.add(0, IdName(0, "Self"))
                            displayedMembers.addAll(familyMembersIdNames)
                            originalMembers.addAll(familyMembersIdNames)
                        }
                    }
                    // This also runs when data is null, so the list becomes visible with whatever
                    // it already holds.
                    familyNameAdapter.notifyDataSetChanged()
                    binding.rvMembersList.visibility = View.VISIBLE
                    binding.llProgressBar.visibility = View.GONE
                    binding.noDataLayout.visibility = View.GONE
                }
                ResponseStatus.LOADING -> {
                    loading = true
                    // The spinner replaces the list only on the first load.
                    if (familyMembers == null) {
                        binding.rvMembersList.visibility = View.GONE
                        binding.llProgressBar.visibility = View.VISIBLE
                        binding.noDataLayout.visibility = View.GONE
                    }
                }
                else -> {
                    // Covers errors and a null status; the list's visibility is left as it was.
                    loading = false
                    binding.llProgressBar.visibility = View.GONE
                    binding.noDataLayout.visibility = View.VISIBLE
                }
            }

        })

        // Called after the observer is attached, so the first status the load posts is handled.
        viewModel.loadFamilyMembers(
            1, 40,
            requireActivity().getString(R.string.permission_add_report_and_prescription)
        )

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            argParam1 = it.getString("param1")
            argParam2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentFamilyMemberListSearchBinding>(
            inflater,
            R.layout.fragment_family_member_list_search, container, false
        )
        this.binding = binding

        // The click posts the tapped IdName as a success Resource on getIdNames() and closes the
        // dialog; viewModel is read only at click time, after onActivityCreated has set it.
        familyNameAdapter = FamilyNameAdapter(dataBindingComponent, appExecutors) {
            viewModel.getIdNames().value = Resource.success(it)
            dismiss()
        }
        binding.rvMembersList.adapter=  familyNameAdapter

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Submits the same instance the success branch appends to, so its notifyDataSetChanged
        // shows the loaded entries.
        familyNameAdapter.submitList(displayedMembers)
        setupSearch()
        return binding.root
    }

    private fun setupSearch() {
        val searchView = binding.searchView

        // Emits 300 ms after typing stops, trims and lowercases the text, drops a query equal to
        // the previous one and delivers on the main thread; for example, "ann" followed by "ann "
        // emits only once.
        searchDisposable = RxSearchHelper.fromView(searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(TrimLowercaseMapper)
            .distinctUntilChanged()
            .flatMap(ToObservableMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                //for local searching
                if (s.toString().isEmpty()) {
                    // An empty query restores the full list by submitting originalMembers itself.
                    displayedMembers.clear()
                    filteredMembers.clear()
                    familyNameAdapter.notifyDataSetChanged()
                    displayedMembers = originalMembers.toMutableList()
                    familyNameAdapter.notifyDataSetChanged()
                    familyNameAdapter.submitList(originalMembers)
                    familyNameAdapter.notifyDataSetChanged()


                } else if (s.toString().length >= 3) {
                    // Reached only for queries of three or more characters; one- or two-character
                    // queries leave the list as last shown.
                    if (originalMembers.size > 0) {
                        filteredMembers.clear()
                        for (i in 0 until originalMembers.size) {
                            val selectName = originalMembers[i]
                            val selectedNameString =
								selectName.name.toString().lowercase(Locale.getDefault())
                            // Does a substring match of the lowercased name against the already
                            // lowercased query, so "elf" matches "Self".
                            if (selectedNameString.contains(s.toString())) {
                                filteredMembers.add(originalMembers[i])
                            }
                        }
                        // When nothing matches, the previous list stays on screen instead of an
                        // empty one.
                        if (filteredMembers.size > 0) {
                            displayedMembers.clear()
                            familyNameAdapter.notifyDataSetChanged()
                            familyNameAdapter.submitList(filteredMembers.toMutableList())
                            familyNameAdapter.notifyDataSetChanged()

                        }
                    }

                }
            }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val height = resources.displayMetrics.heightPixels
            val width = resources.displayMetrics.widthPixels
            // Sizes the window to its content, centres it and applies the dialog_bg background
            // every time the dialog starts.
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.dialog_bg))
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.apply {
            // The title bar must be removed before the dialog's content is set, which is why this
            // happens at creation.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onDestroyView() {
        // Stops search results from reaching binding and the adapter after the view is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }
}
