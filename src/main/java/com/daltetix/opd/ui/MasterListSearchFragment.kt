/*
 * Dialog fragment for picking a doctor from a searchable, paged list. onCreateView builds the
 * adapter over idNames and wires up the search box and the scroll listener. onActivityCreated gets
 * the activity-scoped DoctorSearchViewModel, observes doctorSearch through SearchResultObserver
 * and starts the first load. Queries go through SearchQueryConsumer and further pages through
 * SearchScrollListener, and a picked item is posted to the view model before the dialog closes.
 */
package com.daltetix.opd.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.SharedWith
import com.daltetix.opd.databinding.FragmentMasterListSearchBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.IdNameSwitchAdapter
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MasterListSearchFragment : AppCompatDialogFragment(), FragmentCallbacks {
    /**
     * Replaced in onCreate from the first argument and handed to the adapter; it stays empty only
     * when the fragment has no arguments.
     */
    private var sharedWith : MutableList<SharedWith> = ArrayList()
    private var extraText: String? = null
    /**
     * Handed to the adapter by reference; SearchQueryConsumer clears it and SearchResultObserver
     * appends to it in place.
     */
    val idNames: MutableList<IdName> = mutableListOf()
    /**
     * Last successful response; its next link drives paging, and null marks a fresh search, so
     * LOADING shows the progress bar.
     */
    var searchResult: DoctorSearchRes? = null

    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)
    private val bindingDelegate = autoCleared<FragmentMasterListSearchBinding>()
    var binding by bindingDelegate
    /**
     * Set true on LOADING and false on success or error; SearchScrollListener reports it as
     * isLoading.
     */
    var loading: Boolean = false
    private var selectedIdName: IdName = IdName(0, "", false)

    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so the callbacks set up there
     * must not fire before that.
     */
    lateinit var viewModel: DoctorSearchViewModel

    @Inject
    lateinit var appExecutors: AppExecutors

    lateinit var idNameAdapter: IdNameSwitchAdapter
    private var searchDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity ?: throw NullPointerException()
        activity.let {
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(DoctorSearchViewModel::class.java)
        }
        viewModel.doctorSearch.observe(this.viewLifecycleOwner,SearchResultObserver(this))
        viewModel.loadDoctorSearch()
    }

    private fun setupScrollListener() {
        binding.rvList.apply {
            // The layout must give rvList a LinearLayoutManager, or this cast throws.
            val linearLayoutManager = layoutManager as LinearLayoutManager
            addOnScrollListener(SearchScrollListener(this@MasterListSearchFragment, linearLayoutManager))
        }
    }

    /**
     * Input waits 300 ms after typing stops and is normalized, and an unchanged query is dropped,
     * so " Ab" followed by "ab " triggers one load, delivered to SearchQueryConsumer on the main
     * thread.
     */
    private fun setupSearchView() {
        binding.searchView.let {
            searchDisposable = RxSearchHelper.fromView(it)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .map (StringTrimmer)
                    .distinctUntilChanged()
                    .switchMap (StringToObservable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SearchQueryConsumer(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Expects arguments built by newInstance; a missing list makes this cast fail.
            sharedWith = it.getSerializable(ARG_PARAM1) as MutableList<SharedWith>
            extraText = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<FragmentMasterListSearchBinding>(inflater,
                R.layout.fragment_master_list_search, container,
                false
        )
        this.binding = dataBinding

        // A tap posts the chosen item to the view model's idNames and closes the dialog.
        idNameAdapter = IdNameSwitchAdapter(dataBindingComponent, appExecutors,{item ->
            viewModel.idNames.value = Resource.success(item)
            dismiss()
        },sharedWith)

        binding.rvList.adapter = idNameAdapter

        binding.retryButton.setOnClickListener(DismissClickListener(this))

        // The same list object is submitted, so later in-place edits show only after
        // notifyDataSetChanged.
        idNameAdapter.submitList(idNames)
        setupSearchView()
        setupScrollListener()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
            it.window?.setBackgroundDrawable(this@MasterListSearchFragment.resources.getDrawable(R.drawable.dialog_bg))
            it.window?.setGravity(Gravity.CENTER)
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This must run before the dialog sets its content, which is why it happens right after
        // creation.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDestroyView() {
        // Stops search emissions from reaching the binding once the view is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Packs both values into the arguments that onCreate reads back; the list must be
         * Serializable.
         */
        fun newInstance(sharedWith : List<SharedWith>?, param2: String): MasterListSearchFragment =
                MasterListSearchFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAM1, sharedWith as Serializable)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
