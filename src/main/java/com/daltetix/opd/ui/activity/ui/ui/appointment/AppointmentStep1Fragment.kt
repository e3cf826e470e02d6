/*
 * Runs the first booking step, where the user searches symptoms and picks them as chips in a
 * wrapping list. The arguments supply the patient id and name, and onCreateView builds the views
 * and starts a debounced search stream. onActivityCreated then wires the chip adapter and
 * view-model, relying on the Flexbox layout manager set earlier. Chosen symptoms live in
 * selectedSymptoms, the same list handed to the adapter, and helper listener and observer classes
 * receive the fragment itself to reach this state. The search subscription is disposed in
 * onDestroyView so a recreated view does not leave an old subscription running.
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
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.SymptomSearchRes
import com.daltetix.opd.databinding.FragmentNewAppointmentFragmentStep1Binding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity
import com.daltetix.opd.ui.adapter.SymptomChipAdapter
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class AppointmentStep1Fragment : Fragment(),
    FragmentCallbacks {
    private var patientId: String? = null
    private var patientName: String? = null
    /**
     * Must be assigned before onActivityCreated runs, since the view-model lookup reads it;
     * appExecutors is read there too and has the same requirement.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var binding
            by autoCleared<FragmentNewAppointmentFragmentStep1Binding>()
    lateinit var appExecutors: AppExecutors
    /**
     * Set only when the host is BookAppointmentActivity; under any other host it stays null.
     */
    internal var listener: SymptomCallback? = null
    var selectedSymptom: SymptomSearchRes? = null
    var symptomSelected:Boolean=false
    internal lateinit var viewModel: AppointmentViewModel
    private var title: String? = null
    /**
     * Holds the subscription created in setupSearch and ended in onDestroyView.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Passed to the chip adapter as its binding component.
     */
    private var observableSymptoms: DataBindingComponent = DataBindingComponentImpl(this);
    internal var allSymptoms: MutableList<IdName> = ArrayList()
    /**
     * This exact list instance is submitted to the adapter, so it is the list the chips display.
     */
    var selectedSymptoms: MutableList<IdName> = ArrayList()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment AppointmentStep1Fragment.
         */
        fun newInstance(param1: String, param2: String) =
            AppointmentStep1Fragment().apply {
                // Keys param1 and param2 are read back in onCreate as patientId and patientName.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModelFactory is lateinit, so this throws if it was never assigned.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppointmentViewModel::class.java)
        val adapter=SymptomChipAdapter(observableSymptoms,appExecutors,
            SymptomSelectionCallback(this))
        binding.symptomList.setHasFixedSize(true)
        binding.symptomList.adapter=adapter
        // The cast only succeeds because onCreateView installed a FlexboxLayoutManager, and
        // onCreateView runs before this method.
        val layoutManager=binding.symptomList.layoutManager as FlexboxLayoutManager
        binding.symptomList.addOnScrollListener(SymptomSearchScrollListener(this,layoutManager))
        adapter.submitList(selectedSymptoms)
        // Observation is bound to the view lifecycle, so it stops when the view is destroyed;
        // searchSymptoms on the next line starts the first load.
        viewModel.symptoms.observe(viewLifecycleOwner,SymptomSearchObserver(this,adapter))
        viewModel.searchSymptoms()

    }

    override fun onAttach(context: Context) {
       super.onAttach(context)
        if(context is BookAppointmentActivity)listener=context as SymptomCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            patientId = it.getString("param1")
            patientName= it.getString("param2")
        }
        // roleType falls back to 0 when the key is absent; the screen is tracked only when it
        // equals Constants.Keys.zeroType.
        val preferences=PreferenceManager.getDefaultSharedPreferences(activity)
        val roleType=preferences.getInt(Constants.Keys.roleTypeKey, 0)
        if(roleType==Constants.Keys.zeroType){
            title=getString(R.string.appointment_step1)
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
            R.layout.fragment_new_appointment_fragment_step1,
            container,
            false)
        val flexboxLayoutManager= FlexboxLayoutManager(context)
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        flexboxLayoutManager.setAutoMeasureEnabled(false)
        binding.symptomList.layoutManager=flexboxLayoutManager
        // Assumes the search view contains a child with id search_src_text, since the lookup
        // result is used without a null check.
        binding.searchView.findViewById<EditText>(R.id.search_src_text).setHintTextColor(ContextCompat.getColor(requireContext(),R.color.greyExpired))
        binding.searchView.setOnClickListener(SearchIconClickListener(this))
        // setupSearch reads binding.searchView, so it must run after binding is assigned above.
        setupSearch()
        binding.filterChip.setOnClickListener(SubmitClickListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        // Ends the stream tied to the destroyed view; the next onCreateView subscribes again
        // through setupSearch.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }
    /**
     * Because distinctUntilChanged follows trimming, typing "Fever " and then "fever" yields a
     * single emission of "fever". switchMap drops the previous inner stream when a new query
     * arrives, and observeOn makes the consumer run on the main thread.
     */
    private fun setupSearch(){
        binding.searchView.onActionViewExpanded()
        binding.searchView.isIconified=true
        binding.searchView.queryHint=getString(R.string.symptoms)
        // Text changes pass through the 300 ms stage, then QueryTrimmer, then JustStringMapper,
        // and finally SearchQueryConsumer, in that order.
        searchDisposable = RxSearchHelper.fromView(binding.searchView).debounce(300L, TimeUnit.MILLISECONDS)
            .map(QueryTrimmer)
            .distinctUntilChanged()
            .switchMap(JustStringMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchQueryConsumer(this))
    }

    /**
     * The host activity implements this to receive the chosen symptoms as IdName entries.
     */
    interface SymptomCallback {
        fun onSymptomsSelected(
            symptoms: List<IdName>
        )


    }
}
