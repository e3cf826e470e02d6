/*
 * Presents an appointment filter screen with two lists: four filter categories and eight
 * sub-filter rows for status, consult mode and start and end dates, pre-selected from the strings
 * passed to newInstance. onCreate copies those arguments into fields, onCreateView builds both
 * adapters and fills the lists, and the clear-filter menu item wipes the fields and rebuilds the
 * lists. applyFilters walks the selected sub-filter rows, packs them into a SparseArray keyed by
 * integer slot, returns it to the host activity as a result and finishes that activity. The list
 * fields are shared mutable state that the helper objects constructed with this fragment can
 * reach.
 */
package com.daltetix.opd.ui.activity.ui.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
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

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.model.AppointmentFilter
import com.daltetix.opd.api.model.AppointmentSubFilter
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.databinding.FragmentAppointmentFilterBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.FilterActivity
import com.daltetix.opd.ui.adapter.AppointmentFilterAdapter
import com.daltetix.opd.ui.adapter.SubFilterAdapter
import com.daltetix.opd.util.autoCleared

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Implements FragmentCallbacks alongside Fragment; the lateinit fields below are only usable once
 * the injection, attach and create callbacks have run in order.
 */
class AppointmentFilterFragment : Fragment(), FragmentCallbacks {

    private var binding by autoCleared<FragmentAppointmentFilterBinding>()
    /**
     * Built at construction with this fragment and handed to both adapters in onCreateView so
     * their bindings share one component.
     */
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and built by the injected factory, so
        // viewModelFactory must already be set when this runs.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DoctorFilterViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to both adapters in onCreateView, so injection has to happen before the view is
     * created.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Both adapters are internal and nullable: they are null until onCreateView runs, and the safe
     * calls below tolerate that.
     */
    internal var filterAdapter: AppointmentFilterAdapter? = null
    internal var subFilterAdapter: SubFilterAdapter? = null
    /**
     * Left uninitialised unless the host is a FilterActivity; applyFilters calls it without a
     * check.
     */
    private lateinit var onApplyListener: DoctorFilterFragment.OnFilterApplyListener
    /**
     * Rebuilt from scratch on every applyFilters call and delivered both through the result intent
     * and the listener.
     */
    private var appliedFilters: SparseArray<IdName>? = null
    private lateinit var viewModel: DoctorFilterViewModel
    private lateinit var appointmentFilterList: MutableList<AppointmentFilter>
    /**
     * The same list instance is submitted to subFilterAdapter; rows are added and cleared in
     * place, so the adapter must be told of changes with notifyDataSetChanged.
     */
    internal lateinit var appointmentSubFilterList: MutableList<AppointmentSubFilter>
    /**
     * These internal fields are visible module-wide, which lets the package's helper objects read
     * and write the fragment's pending and date state.
     */
    internal var pendingFilterValue: String? = null
    internal var pendingFilterLabel: String? = null
    internal var startDate: Date? = null
    internal var endDate: Date? = null
    internal var originalStartDate: Date? = null
    internal var originalEndDate: Date? = null
    /**
     * These five strings mirror the newInstance arguments in order param1 to param5; the first
     * four are reset by clear-filter, while searchQuery survives it.
     */
    private var statusFilter: String? = null
    private var consultMode: String? = null
    private var startDateText: String? = null
    private var endDateText: String? = null
    private var searchQuery: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterActivity) {
            // The cast relies on FilterActivity also implementing
            // DoctorFilterFragment.OnFilterApplyListener; any other host leaves onApplyListener
            // unset.
            onApplyListener = context as DoctorFilterFragment.OnFilterApplyListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle every filter field stays null, which makes buildSubFilterList
        // add all eight rows unselected.
        arguments?.let {
            statusFilter = it.getString(ARG_PARAM)
            consultMode = it.getString(ARG_PARAM2)
            startDateText = it.getString(ARG_PARAM3)
            endDateText = it.getString(ARG_PARAM4)
            searchQuery = it.getString(ARG_PARAM5)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.filter_action_menu, menu)
        val menuItem = menu.findItem(R.id.clearFilter)
        val spanTitle = SpannableString(getString(R.string.clear_filter))
        // Context.getColor exists only from API 23, so older devices keep the menu's default title
        // colour instead of the tinted one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The span covers the whole title, from index 0 to its length, with no span flags.
            spanTitle.setSpan(
                ForegroundColorSpan(requireActivity().getColor(R.color.appointment_msg)),
                0,  // start
                spanTitle.length,  // end
                0 // flags
            )
        }
        menuItem.title = spanTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_appointment_filter,
            container,
            false
        )
        // Without this call Android would never invoke onCreateOptionsMenu, and the clear-filter
        // action would not appear.
        setHasOptionsMenu(true)

        binding.applyButton.setOnClickListener(FilterClickListener(this))
        appointmentFilterList = ArrayList()
        // id holds the host activity itself and is passed as the last argument to both adapters.
        val id = requireActivity()
        appointmentSubFilterList = ArrayList()
        filterAdapter = AppointmentFilterAdapter(
            dataBindingComponent, appExecutors,
            AppointmentFilterVisibilityUpdater(this), id
        )
        binding.rvFilterType.adapter = filterAdapter
        // Submitted while still empty; buildFilterList then fills this same list and forces a
        // redraw.
        filterAdapter?.submitList(appointmentFilterList)
        subFilterAdapter = SubFilterAdapter(
            dataBindingComponent, appExecutors,
            AppointmentSubFilterSelector(this), id
        )
        binding.rvSubFilter.adapter = subFilterAdapter
        subFilterAdapter?.submitList(appointmentSubFilterList)
        // Order matters: both adapters must exist before the build methods run, since they
        // resubmit and notify through them.
        buildFilterList()
        buildSubFilterList()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Clearing must precede each rebuild, because both build methods append to the existing
        // lists; skipping the clear would double the rows.
        if (item.itemId == R.id.clearFilter) {
            appointmentFilterList.clear()
            filterAdapter?.notifyDataSetChanged()
            buildFilterList()
            appointmentSubFilterList.clear()
            subFilterAdapter?.notifyDataSetChanged()
            // Nulling these four fields makes buildSubFilterList take its default branches, so all
            // eight rows come back unselected; searchQuery is not reset and will still be applied.
            statusFilter = null
            consultMode = null
            startDateText = null
            endDateText = null
            buildSubFilterList()
        }

        // Returns the superclass result even when clear-filter was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Appends exactly four category rows, with true passed only for the Status entry; the size
     * check below is therefore always true after the adds.
     */
    private fun buildFilterList() {
        appointmentFilterList.add(createFilter(getString(R.string.filter_by), false))
        appointmentFilterList.add(createFilter(getString(R.string.Status), true))
        appointmentFilterList.add(createFilter(getString(R.string.mode_of_consult), false))
        appointmentFilterList.add(createFilter(getString(R.string.date), false))
        if (appointmentFilterList.size > 0) {
            filterAdapter?.submitList(appointmentFilterList)
            filterAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Appends exactly eight rows on every call: four Status rows, two consult-mode rows and two
     * date rows, each chosen by comparing the stored argument with a fixed value.
     */
    private fun buildSubFilterList() {
        // Status arguments are compared with localized resource strings, so the caller must pass
        // the same translated text; for example statusFilter equal to the Completed string selects
        // the first row and leaves cancelled, expired and confirmed unselected.
        if (statusFilter != null) {
            if (statusFilter == getString(R.string.Completed)) {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.Completed),
                        getString(R.string.Completed),
                        getString(R.string.Status),
                        true,
                        true
                    )
                )
            } else {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.Completed),
                        getString(R.string.Completed),
                        getString(R.string.Status),
                        false,
                        true
                    )
                )
            }
            if (statusFilter == getString(R.string.cancelled)) {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.cancelled),
                        getString(R.string.cancelled),
                        getString(R.string.Status),
                        true,
                        true
                    )
                )
            } else {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.cancelled),
                        getString(R.string.cancelled),
                        getString(R.string.Status),
                        false,
                        true
                    )
                )
            }
            if (statusFilter == getString(R.string.expired)) {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.expired),
                        getString(R.string.expired),
                        getString(R.string.Status),
                        true,
                        true
                    )
                )
            } else {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.expired),
                        getString(R.string.expired),
                        getString(R.string.Status),
                        false,
                        true
                    )
                )
            }
            if (statusFilter == getString(R.string.confirmed)) {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.confirmed),
                        getString(R.string.confirmed),
                        getString(R.string.Status),
                        true,
                        true
                    )
                )
            } else {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.confirmed),
                        getString(R.string.confirmed),
                        getString(R.string.Status),
                        false,
                        true
                    )
                )
            }
        } else {
            // With no status argument all four Status rows are added unselected, giving the same
            // four rows as above in the same order.
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.Completed),
                    getString(R.string.Completed),
                    getString(R.string.Status),
                    false,
                    true
                )
            )
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.cancelled),
                    getString(R.string.cancelled),
                    getString(R.string.Status),
                    false,
                    true
                )
            )
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.expired),
                    getString(R.string.expired),
                    getString(R.string.Status),
                    false,
                    true
                )
            )
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.confirmed),
                    getString(R.string.confirmed),
                    getString(R.string.Status),
                    false,
                    true
                )
            )
        }
        if (consultMode != null) {
            // Consult mode is compared with the raw values "Video" and "Physical", not with the
            // labels; the rows themselves carry the localized labels as name and value.
            if (consultMode == "Video") {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.video_call_small),
                        getString(R.string.video_call_small),
                        getString(R.string.mode_of_consult),
                        true,
                        false
                    )
                )
            } else {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.video_call_small),
                        getString(R.string.video_call_small),
                        getString(R.string.mode_of_consult),
                        false,
                        false
                    )
                )
            }
            if (consultMode == "Physical") {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.in_person),
                        getString(R.string.in_person),
                        getString(R.string.mode_of_consult),
                        true,
                        false
                    )
                )
            } else {
                appointmentSubFilterList.add(
                    createSubFilter(
                        getString(R.string.in_person),
                        getString(R.string.in_person),
                        getString(R.string.mode_of_consult),
                        false,
                        false
                    )
                )
            }
        } else {
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.video_call_small),
                    getString(R.string.video_call_small),
                    getString(R.string.mode_of_consult),
                    false,
                    false
                )
            )
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.in_person),
                    getString(R.string.in_person),
                    getString(R.string.mode_of_consult),
                    false,
                    false
                )
            )
        }
        // A start date row keeps the select_start_date label as its name even when its value is
        // the passed date text; applyFilters relies on that name to tell start from end.
        if (startDateText != null) {
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.select_start_date),
                    startDateText!!,
                    getString(R.string.date),
                    true,
                    false
                )
            )
        } else {
            // Without a date, the placeholder label is stored both as name and value, and the row
            // is added unselected.
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.select_start_date), getString(R.string.select_start_date),
                    getString(R.string.date), false, false
                )
            )
        }
        if (endDateText != null) {
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.select_end_date),
                    endDateText!!,
                    getString(R.string.date),
                    true,
                    false
                )
            )
        } else {
            appointmentSubFilterList.add(
                createSubFilter(
                    getString(R.string.select_end_date),
                    getString(R.string.select_end_date),
                    getString(R.string.date),
                    false,
                    false
                )
            )
        }
        // Always true here because eight rows were just added; the explicit notify redraws the
        // same list instance after it was mutated in place.
        if (appointmentSubFilterList.size > 0) {
            subFilterAdapter?.submitList(appointmentSubFilterList)
            subFilterAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only rows that are selected and have a non-null value contribute; status goes to key 5, end
     * date to 6, start date to 7, consult mode to 8 and the search query to 9.
     */
    internal fun applyFilters() {
        appliedFilters = SparseArray()
        if (appointmentSubFilterList.size > 0) {
            for (i in appointmentSubFilterList.indices) {
                val appointmentSubFilter = appointmentSubFilterList[i]
                // A later selected row of the same type overwrites an earlier one, since
                // SparseArray.put replaces the value at an existing key.
                if (appointmentSubFilter?.filterValue != null && appointmentSubFilter.isSelected == true) {
                    if (appointmentSubFilter.filterType == requireActivity().getString(R.string.Status)) {
                        // Entries are built as IdName with id 0, the row's value and true.
                        appliedFilters?.put(5, appointmentSubFilter.filterValue?.let { IdName(0, it, true) })
                    }
                    if (appointmentSubFilter.filterType == requireActivity().getString(R.string.mode_of_consult)
                    ) {
                        // Labels are mapped back to the raw mode values; a value matching neither
                        // label keeps whatever consultMode held before, for example the original
                        // argument.
                        if (appointmentSubFilter.filterValue == getString(R.string.video_call_small)) {
                            consultMode = "Video"
                        } else if (appointmentSubFilter.filterValue == getString(R.string.in_person)) {
                            consultMode = "Physical"
                        }
                        // When consultMode is still null the put stores a null entry under key 8
                        // rather than skipping it.
                        appliedFilters?.put(8, consultMode?.let { IdName(0, it, true) })
                    }
                    // Both date rows share one filterType, so the filterName decides the slot: the
                    // start-date label maps to key 7 and the end-date label to key 6.
                    if (appointmentSubFilter.filterType == requireActivity().getString(R.string.date) && appointmentSubFilter.filterName == getString(
                            R.string.select_start_date
                        )
                    ) {
                        appliedFilters?.put(7, appointmentSubFilter.filterValue?.let { IdName(0, it, true) })
                    }
                    if (appointmentSubFilter.filterType == requireActivity().getString(R.string.date) && appointmentSubFilter.filterName == getString(
                            R.string.select_end_date
                        )
                    ) {
                        appliedFilters?.put(6, appointmentSubFilter.filterValue?.let { IdName(0, it, true) })
                    }
                }
            }
            // The search query is only added inside the non-empty branch, which always holds after
            // onCreateView has filled the list.
            if (searchQuery != null) {
                appliedFilters?.put(9, searchQuery?.let { IdName(0, it, true) })
            }
        }
        val resultIntent = Intent()
        // Pass the sparse array as a parcelable in the intent
        val bundle = Bundle()
        // The array travels inside a nested Bundle under applied_filters_key, and that Bundle is
        // the applied_filters extra of the result intent.
        bundle.putSparseParcelableArray("applied_filters_key", appliedFilters!!)
        resultIntent.putExtra("applied_filters", bundle)
        // RESULT_OK is set before finish, so the caller sees the result once the activity closes.
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()

        // Notify the activity about the applied filters
        onApplyListener.onFiltersApplied(appliedFilters)
    }

    /**
     * Thin wrapper that keeps the filter rows' constructor call in one place.
     */
    private fun createFilter(filterName: String, flag: Boolean): AppointmentFilter {
        return AppointmentFilter(filterName, flag)
    }

    private fun createSubFilter(
        filterName: String, filterValue: String,
        filterType: String, flag: Boolean, flag2: Boolean
    ): AppointmentSubFilter {
        // The constructor takes the first flag between filterValue and filterType, so argument
        // order here differs from this method's parameter order.
        return AppointmentSubFilter(
            filterName, filterValue, flag, filterType, flag2
        )
    }

    /**
     * The dialog opens on today's date, and the chosen row is handed to FilterDatePickerListener,
     * which receives the picked date; a null row fails immediately on the non-null assertion.
     */
    internal fun showDatePickerDialog(appointmentSubFilter: AppointmentSubFilter?) {
        // Get current date
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Show the date picker dialog
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            R.style.DatePickerDialogTheme,
            FilterDatePickerListener(this, appointmentSubFilter!!),
            year,
            month,
            day
        )
        // getButton on an AlertDialog returns the buttons only after the dialog is created, so the
        // text colours must be set after show.
        datePickerDialog.show()
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.appointment_msg))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.appointment_msg))
    }

    /**
     * Binding cleanup is left to the autoCleared delegate; nothing else is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys map to fields as follows: param1 is the status, param2 the consult mode,
         * param3 the start date text, param4 the end date text and param5 the search query.
         */
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM5 = "param5"

        /**
         * Creates a new instance of this fragment with the given filter arguments.
         *
         * @return A new instance of fragment AppointmentFilterFragment.
         */
        fun newInstance(
            param1: String?, param2: String?, param3: String?,
            param4: String?, param5: String?
        ): AppointmentFilterFragment {
            // Any of the five values may be null; onCreate then leaves the matching field null and
            // the default, unselected rows are built.
            val fragment = AppointmentFilterFragment()
            val args = Bundle()
            args.putString(ARG_PARAM, param1)
            args.putString(ARG_PARAM2, param2)
            args.putString(ARG_PARAM3, param3)
            args.putString(ARG_PARAM4, param4)
            args.putString(ARG_PARAM5, param5)
            fragment.arguments = args
            return fragment
        }
    }
}
