/*
 * Shows a doctor filter screen with one list of filter categories and one list of selectable
 * options, and reports the user's choices to the host. Initial selections arrive as seven nullable
 * strings in the arguments bundle and are copied into fields in onCreate. onCreateView creates the
 * empty lists and their adapters, and onActivityCreated then fills the option list from those
 * fields. Both adapters hold the fragment's own mutable lists, so each in-place edit is followed
 * by notifyDataSetChanged. collectSelectedFilters turns the selected options and the pass-through
 * arguments into an integer-keyed SparseArray and hands it to the listener assigned in onAttach.
 */
package com.daltetix.opd.ui.activity.ui.filter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.model.DoctorFilter
import com.daltetix.opd.api.model.DoctorSubFilter
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.databinding.FilterFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.ui.adapter.DoctorFilterListAdapter
import com.daltetix.opd.ui.adapter.DoctorSubFilterAdapter
import com.daltetix.opd.util.autoCleared

import javax.inject.Inject

/**
 * The host must be a FilterActivity. Otherwise onApplyListener is never assigned, and reading it
 * in collectSelectedFilters throws for an uninitialized lateinit.
 */
class DoctorFilterFragment : Fragment(), FragmentCallbacks{

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appExecutors: AppExecutors

    companion object FragmentFactory {
        /**
         * Stores each parameter under the keys "param1" to "param7", null values included, and
         * onCreate reads them back under the same keys.
         */
        fun newInstance(
                param1: String?,
                param2: String?,
                param3: String?,
                param4: String?,
                param5: String?,
                param6: String?,
                param7: String?
        ): DoctorFilterFragment {
            val fragment = DoctorFilterFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            args.putString("param3", param3)
            args.putString("param4", param4)
            args.putString("param5", param5)
            args.putString("param6", param6)
            args.putString("param7", param7)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the category rows. It is created in onCreateView and holds five entries after
     * addDoctorFilters runs once.
     */
    private lateinit var doctorFilterList: MutableList<DoctorFilter>
    /**
     * Holds the option rows shown by subFilterAdapter. collectSelectedFilters reads the isSelected
     * flags from this same list instance.
     */
    internal lateinit var doctorSubFilterList: MutableList<DoctorSubFilter>
    internal lateinit var languageList: List<IdName>
    internal lateinit var specializationList: List<IdName>
    internal var filterTypeAdapter: DoctorFilterListAdapter? = null
    internal var subFilterAdapter: DoctorSubFilterAdapter? = null
    /**
     * Holds the display string for Male or Female, compared in addDoctorSubFilters against the
     * same string resources.
     */
    private var selectedGender: String? = null
    /**
     * Holds the literal "Video" or "Physical", not the localized label shown in the list.
     */
    private var selectedConsultMode: String? = null
    internal var selectedLanguages: String? = null
    /**
     * These three values never appear as options and are forwarded unchanged under keys 13, 14 and
     * 15.
     */
    private var selectedFilter4: String? = null
    private var selectedFilter5: String? = null
    private var selectedFilter6: String? = null
    internal var selectedSpecializations: String? = null
    /**
     * Replaced with a new array on every call to collectSelectedFilters, so keys from an earlier
     * call do not carry over.
     */
    private var selectedFilters: SparseArray<IdName>? = null

    private lateinit var viewModel: DoctorFilterViewModel
    private var binding: FilterFragmentBinding by autoCleared()
    lateinit var onApplyListener: OnFilterApplyListener

    /**
     * One binding component shared by both adapters.
     */
    private var bindingCallback: DataBindingComponent = DataBindingComponentImpl(this)

    /**
     * The array is keyed by integers: 3 for specializations, 4 for languages, 8 for consult mode,
     * 9 for gender and 13 to 15 for the pass-through arguments.
     */
    interface OnFilterApplyListener {
        fun onFiltersApplied(filters: SparseArray<IdName>?)
    }

    /**
     * This runs after onCreateView, so doctorSubFilterList is already an empty ArrayList when
     * addDoctorSubFilters appends to it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorFilterViewModel::class.java)
        // Both observers take the fragment itself, which gives them access to the internal lists
        // and adapters.
        viewModel.languages.observe(viewLifecycleOwner, LanguageFilterObserver(this))
        viewModel.specializations.observe(viewLifecycleOwner, SpecializationFilterObserver(this))
        // Builds the gender and consult-mode options from the argument values before the language
        // and specialization loads start.
        addDoctorSubFilters()
        viewModel.loadLanguages()
        viewModel.loadSpecializations()
    }

    /**
     * The listener is only assigned when the host is a FilterActivity, by casting that activity to
     * OnFilterApplyListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterActivity) {
            onApplyListener = context as OnFilterApplyListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, every selection stays null and every option starts unselected.
        arguments?.let {
            selectedGender = it.getString("param1")
            selectedConsultMode = it.getString("param2")
            selectedLanguages = it.getString("param3")
            selectedFilter4 = it.getString("param4")
            selectedFilter5 = it.getString("param5")
            selectedFilter6 = it.getString("param6")
            selectedSpecializations = it.getString("param7")
        }
    }

    /**
     * The menu entries come from filter_action_menu, and only the clearFilter item is restyled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.filter_action_menu, menu)
        val clearFilter = menu.findItem(R.id.clearFilter)
        val item = SpannableString(getString(R.string.clear_filter))
        // Context.getColor(int) exists only from API 23. On older devices the title keeps the
        // plain string with no colored span.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            item.setSpan(
                    ForegroundColorSpan(
                            requireActivity().getColor(
                                    R.color.appointment_msg
                            )
                    ), 0, item.length, 0
            )
        clearFilter.title = item
    }

    /**
     * Creates the binding, the four empty lists and both adapters, then fills the category list.
     * Fields set here must exist before onActivityCreated uses them.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FilterFragmentBinding>(
                inflater,
                R.layout.filter_fragment,
                container,
                false
        )
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        // The apply button's handler receives the fragment.
        binding.applyButton.setOnClickListener(FilterResetClickListener(this))

        doctorFilterList = ArrayList()
        doctorSubFilterList = ArrayList()
        languageList = ArrayList()
        specializationList = ArrayList()

        // The category adapter also receives a handler that takes the fragment.
        filterTypeAdapter =  DoctorFilterListAdapter(
                bindingCallback,
                appExecutors,
                DoctorFilterVisibilityUpdater(this),
                requireActivity()
        )

        binding.rvFilterType.apply {
            adapter = filterTypeAdapter
        }
        // The adapter is given the still-empty list instance, and addDoctorFilters then fills that
        // same instance in place.
        filterTypeAdapter?.submitList(doctorFilterList)

        subFilterAdapter = DoctorSubFilterAdapter(
                bindingCallback,
                appExecutors,
                SubFilterSelectHandler(this),
                requireActivity()
        )
        binding.rvSubFilter.apply { adapter = subFilterAdapter }

        subFilterAdapter?.submitList(doctorSubFilterList)

        // Adds the five category rows to the list already handed to filterTypeAdapter.
        addDoctorFilters()

        return binding.root
    }

    /**
     * Returns the superclass result, so even the clear action is not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clearFilter) {
            // Clears the categories before refilling them. Otherwise addDoctorFilters would append
            // a second set of five rows.
            doctorFilterList.clear()
            filterTypeAdapter?.notifyDataSetChanged()
            addDoctorFilters()

            doctorSubFilterList.clear()
            subFilterAdapter?.notifyDataSetChanged()
            // Only gender, consult mode and languages are reset. Specializations and the three
            // pass-through values keep their argument values and are still sent on the next
            // collect.
            selectedGender = null
            selectedConsultMode = null
            selectedLanguages = null
            // Refills the options with four unselected entries. Any other entries that were in the
            // list are dropped and are not re-added here.
            addDoctorSubFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Appends entries in a fixed order: the filter_by header, gender, consult mode, language and
     * specialization. Only the gender row is created with isMandatory set to true.
     */
    private fun addDoctorFilters() {
        doctorFilterList.add(createFilter(getString(R.string.filter_by),false))
        doctorFilterList.add(createFilter(getString(R.string.gender),true))
        doctorFilterList.add(createFilter(getString(R.string.mode_of_consult), false))
        doctorFilterList.add(createFilter(getString(R.string.language),false))
        doctorFilterList.add(createFilter(getString(R.string.specialization),false))
        if(doctorFilterList.size > 0)
        {
            filterTypeAdapter?.submitList(doctorFilterList)
            filterTypeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Always appends exactly four options: Male, Female, video call and in person. A stored value
     * marks at most one option in each pair as selected.
     */
    private fun addDoctorSubFilters() {
        // Gender example: if selectedGender equals the Female string, Male is added unselected and
        // Female selected. Any other non-null value leaves both unselected. Gender options are
        // created as mandatory.
        selectedGender?.let { gender ->
            if (gender == requireActivity().getString(R.string.Male)) {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.Male),
                                getString(R.string.Male),
                                getString(R.string.gender),
                                true,
                                true
                        )
                )
            } else {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.Male),
                                getString(R.string.Male),
                                getString(R.string.gender),
                                false,
                                true
                        )
                )
            }
            if (gender == requireActivity().getString(R.string.Female)) {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.Female),
                                getString(R.string.Female),
                                getString(R.string.gender),
                                true,
                                true
                        )
                )
            } else {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.Female),
                                getString(R.string.Female),
                                getString(R.string.gender),
                                false,
                                true
                        )
                )
            }
        } ?: run {
            // With no gender argument, both gender options start unselected.
            doctorSubFilterList.add(
                    createSubFilter(
                            getString(R.string.Male),
                            getString(R.string.Male),
                            getString(R.string.gender),
                            false,
                            true
                    )
            )
            doctorSubFilterList.add(
                    createSubFilter(
                            getString(R.string.Female),
                            getString(R.string.Female),
                            getString(R.string.gender),
                            false,
                            true
                    )
            )
        }

        // Consult mode is matched against the literals "Video" and "Physical", while the rows show
        // localized labels. For example, "Physical" selects only the in-person row, and an unknown
        // value such as "Audio" selects neither.
        selectedConsultMode?.let { mode ->
            if (mode == "Video") {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.video_call_small),
                                getString(R.string.video_call_small),
                                getString(R.string.mode_of_consult),
                                true,
                                false
                        )
                )
            } else {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.video_call_small),
                                getString(R.string.video_call_small),
                                getString(R.string.mode_of_consult),
                                false,
                                false
                        )
                )
            }

            if (mode == "Physical") {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.in_person),
                                getString(R.string.in_person),
                                getString(R.string.mode_of_consult),
                                true,
                                false
                        )
                )
            } else {
                doctorSubFilterList.add(
                        createSubFilter(
                                getString(R.string.in_person),
                                getString(R.string.in_person),
                                getString(R.string.mode_of_consult),
                                false,
                                false
                        )
                )
            }
        } ?: run {
            doctorSubFilterList.add(
                    createSubFilter(
                            getString(R.string.video_call_small),
                            getString(R.string.video_call_small),
                            getString(R.string.mode_of_consult),
                            false,
                            false
                    )
            )
            doctorSubFilterList.add(
                    createSubFilter(
                            getString(R.string.in_person),
                            getString(R.string.in_person),
                            getString(R.string.mode_of_consult),
                            false,
                            false
                    )
            )
        }

        // The list always holds at least the four entries added above, and it is resubmitted as
        // the same instance, so notifyDataSetChanged redraws it.
        if(doctorSubFilterList.size > 0)
        {
            subFilterAdapter?.submitList(doctorSubFilterList)
            subFilterAdapter?.notifyDataSetChanged()
        }
    }

    // Gathers the selected sub-filters into a keyed array and hands it to the listener.
    internal fun collectSelectedFilters(){
        // When the option list is empty, the listener still receives this new, empty array rather
        // than null.
        selectedFilters = SparseArray()
        if (doctorSubFilterList.isNotEmpty()) {
            val selectedLanguages = StringBuilder()
            val selectedSpecializations = StringBuilder()
            // Each option counts only when it is non-null, has a non-null value and isSelected is
            // true. Its filterType label then decides which field or builder takes the value.
            for (i in 0 until doctorSubFilterList.size) {
                val subfilter = doctorSubFilterList[i]
                if (subfilter != null && subfilter.filterValue != null) {
                    if (subfilter.isSelected == true) {
                        if (subfilter.filterType == requireActivity().getString(R.string.gender)) {
                            when {
                                // selectedGender is overwritten only when a gender entry is
                                // selected. Otherwise the value from the arguments is still used
                                // for key 9. Consult mode works the same way.
                                subfilter.filterValue == getString(R.string.Male) -> selectedGender = subfilter.filterValue
                                subfilter.filterValue == getString(R.string.Female) -> selectedGender = subfilter.filterValue
                            }
                        }
                        if (subfilter.filterType == requireActivity().getString(R.string.mode_of_consult)) {
                            when {
                                // Maps the localized row label back to the literal value that
                                // onCreate received and addDoctorSubFilters matches against.
                                subfilter.filterValue == getString(R.string.video_call_small) -> selectedConsultMode = "Video"
                                subfilter.filterValue == getString(R.string.in_person) -> selectedConsultMode = "Physical"
                            }
                        }
                        if (subfilter.filterType == requireActivity().getString(R.string.language)) {
                            if (subfilter.isSelected == true) {
                                // The local StringBuilder shadows the field of the same name,
                                // which is why the field is later written through this.
                                selectedLanguages.append(subfilter.filterValue).append(",")
                            }
                        }
                        if (subfilter.filterType == requireActivity().getString(R.string.specialization)) {
                            if (subfilter.isSelected == true) {
                                selectedSpecializations.append(subfilter.filterValue).append(",")
                            }
                        }
                    }
                }
            }
            selectedGender?.let { selectedFilters?.put(9, IdName(0, it, true)) }
            // Key 8 receives "Video" or "Physical", whether newly selected or carried over from
            // the arguments.
            selectedConsultMode?.let { selectedFilters?.put(8, IdName(0, it, true)) }
            // Worked example: selecting English and Hindi builds "English,Hindi,", and cutting the
            // last character stores "English,Hindi" in the field and under key 4. With nothing
            // selected, the field keeps its previous value but key 4 is not added.
            if(selectedLanguages.isNotEmpty()) {
                // Drop the trailing comma
                this.selectedLanguages = selectedLanguages.toString().substring(
                        0,
                        selectedLanguages.toString().length - 1
                )
                if(this.selectedLanguages != null){
                    selectedFilters?.put(4, IdName(0, this.selectedLanguages!!, true))
                }
            }
            // Specializations follow the same join-and-trim steps and are stored under key 3.
            if (selectedSpecializations.isNotEmpty())
            {
                this.selectedSpecializations = selectedSpecializations.toString().substring(
                        0,
                        selectedSpecializations.toString().length - 1
                )
                if(this.selectedSpecializations != null){
                    selectedFilters?.put(3, IdName(0, this.selectedSpecializations!!, true))
                }
            }
            // These arguments are not shown as sub-filters and are forwarded as received, under
            // keys of their own: 9 to 11 are read as gender, experience and fee.
            selectedFilter4?.let { selectedFilters?.put(13, IdName(0, it, true)) }
            // None of these three keys is added when the option list is empty, because the whole
            // block is skipped.
            selectedFilter5?.let { selectedFilters?.put(14, IdName(0, it, true)) }
            selectedFilter6?.let { selectedFilters?.put(15, IdName(0, it, true)) }
        }
        // Uses the lateinit listener from onAttach, so calling this before attachment, or from a
        // host other than FilterActivity, throws.
        onApplyListener.onFiltersApplied(selectedFilters)
    }

    /**
     * The parameter order differs from the DoctorSubFilter constructor, which takes name, value,
     * isSelected, type and isMandatory. This helper puts the type before the two flags.
     */
    internal fun createSubFilter(
            filterName: String,
            filterValue: String,
            filterType: String,
            isSelected: Boolean,
            isMandatory: Boolean
    ): DoctorSubFilter {
        return DoctorSubFilter(filterName, filterValue, isSelected, filterType, isMandatory)
    }

    private fun createFilter(filterName: String,  isMandatory: Boolean): DoctorFilter {
        return DoctorFilter(filterName, isMandatory)
    }
}
