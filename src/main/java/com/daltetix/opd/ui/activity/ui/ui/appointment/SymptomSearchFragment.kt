/*
 * Screen for searching and picking symptoms, shown as a flexbox chip list under a search box whose
 * debounced query stream starts view-model searches. Results arrive through ResultObserver, which
 * fills the shared symptoms list the adapter shows, and scrolling fetches further pages via
 * NextPageScrollListener. The helper classes read and write this fragment's public fields, so
 * those fields are shared state. The view model the query stream calls is assigned in
 * onActivityCreated, after onCreateView has set up that stream.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.FragmentDirectConsultationFragmentStep1Binding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.DirectConsultationActivity
import com.daltetix.opd.ui.adapter.SymptomChipAdapter
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
 * them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SymptomSearchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SymptomSearchFragment : Fragment(), FragmentCallbacks {

    // TODO: Rename and change types of parameters
    private var firstParam: String? = null
    private var secondParam: String? = null

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private val dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)

    lateinit var viewModel : AppointmentViewModel
    /**
     * Set in onAttach only when the host is DirectConsultationActivity; with any other host it
     * stays null.
     */
    var listener: SelectionListener? = null
    /**
     * Last successful response, written by ResultObserver; while it or its next link is null,
     * NextPageScrollListener reports the last page.
     */
    var symptomSearchRes: SymptomSearchRes? = null
    /**
     * ResultObserver sets it true on LOADING and false on success or failure; paging reads it
     * through isLoading().
     */
    var isLoading : Boolean = false
    private var title: String? = null
    private var searchDisposable: Disposable? = null
    var binding: FragmentDirectConsultationFragmentStep1Binding by autoCleared()

    /**
     * Shared list the adapter shows: QueryConsumer clears it before each new search and
     * ResultObserver appends each page's results.
     */
    val symptoms = mutableListOf<IdName>()
    /**
     * Chosen symptoms, added and removed by SelectionHandler without duplicates.
     */
    val selectedItems = mutableListOf<IdName>()

    /**
     * Collapses the search view to its icon and subscribes to its query stream, keeping the
     * disposable for onDestroyView. For example, typing one query and changing it within 300 ms
     * emits only the final text, and text equal to the previous emission is dropped.
     */
    private fun setupSearchView() {
        binding.searchView.onActionViewExpanded()
        binding.searchView.isIconified = true
        binding.searchView.setQueryHint(getString(R.string.symptoms))

        searchDisposable = RxSearchHelper.fromView(binding.searchView)
            .debounce(300L, TimeUnit.MILLISECONDS) // after 300ms in queue release it.
            .map(SymptomQueryTrimmer) // map to remove spaces.
            .distinctUntilChanged() // do not perform if same as earlier.
            .switchMap(QueryToObservable) // change string to observable
            .observeOn(AndroidSchedulers.mainThread()) // change streams to main thread
            .subscribe(QueryConsumer(this))
    }

    /**
     * Uses the binding, so it relies on onCreateView having run first. It creates the view model,
     * wires up the adapter, paging and result observer, then requests the first unfiltered page.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AppointmentViewModel::class.java)

        val adapter = SymptomChipAdapter(
            dataBindingComponent,
            appExecutors,
            SelectionHandler(this)::onItemSelected
        )
        binding.symptomList.setHasFixedSize(true)
        binding.symptomList.adapter = adapter

        // The cast relies on onCreateView having installed a FlexboxLayoutManager on this list.
        binding.symptomList.addOnScrollListener(
            NextPageScrollListener(this,
                binding.symptomList.layoutManager as FlexboxLayoutManager
            )
        )

        // The adapter is handed the shared symptoms list; ResultObserver calls
        // notifyDataSetChanged after appending to it.
        adapter.submitList(symptoms)
        viewModel.symptoms
            .observe(viewLifecycleOwner, ResultObserver(this, adapter))
        viewModel.searchSymptoms()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DirectConsultationActivity) {
            listener = context as SelectionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
        // A missing consultation type reads as 0; only the direct type sets the title and reports
        // the screen through DialogUtils.
        val sharedpref = PreferenceManager.getDefaultSharedPreferences(activity)
        val consultationtype_value = sharedpref.getInt(Constants.CONSULTATION_TYPE_KEY, 0)

        if (consultationtype_value == Constants.DIRECT_CONSULTATION_TYPE) {
            title = getString(R.string.direct_consultation_step1)
            DialogUtils.trackScreen(requireActivity(), title!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_direct_consultation_fragment_step1,
            container,
            false
        )

        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        flexboxLayoutManager.setAutoMeasureEnabled(false)
        binding.symptomList.layoutManager = flexboxLayoutManager
        (binding.searchView.findViewById<View>(R.id.search_src_text) as EditText).setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.greyExpired
            )
        )

        binding.searchView.setOnClickListener(ExpandSearchClickListener(this))
        // Must follow inflation, since it reads binding.searchView.
        setupSearchView()
        binding.nextButton.setOnClickListener(SymptomNextClickListener(this))
        return binding.root
    }

    override fun onDestroyView() {

        // Disposed before super, so that no further queries reach QueryConsumer once the view is
        // gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()

    }

    /**
     * onAttach casts a DirectConsultationActivity host to this type, so that activity must
     * implement it.
     */
    interface SelectionListener {
        fun onSelectionChanged(items: List<IdName>)
    }

    companion object {

        /**
         * Packs both strings into the arguments bundle, which onCreate unpacks into firstParam and
         * secondParam.
         */
        fun newInstance(param1: String, param2: String) =
            SymptomSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
