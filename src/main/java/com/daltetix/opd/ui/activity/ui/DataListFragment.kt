/*
 * Lists IdName items loaded by LocationViewModel and reports the tapped item to HomeActivity
 * through IdNameSelectionListener. The listType argument decides what is loaded: TYPE_TWO fetches
 * the states of the default country, and TYPE_ONE fetches the cities of the passed selectedState.
 * IdNameListObserver receives the results, and DataListSelectListener forwards taps to
 * notifyItemSelected. The same dataList instance is shared by reference with IdNameAdapter.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.databinding.DataListFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.adapter.IdNameAdapter
import com.daltetix.opd.ui.recycler.IdNameSelectionListener
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject

class DataListFragment : Fragment(), FragmentCallbacks {

    /**
     * Assigned only when the host is HomeActivity; otherwise notifyItemSelected throws.
     */
    lateinit var masterListListener: IdNameSelectionListener
    var binding: DataListFragmentBinding by autoCleared()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LocationViewModel
    lateinit var dataList: MutableList<IdName>
    private var selectedDataId: Int? = null
    private var selectedName : IdName?  = null



    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            masterListListener = context as IdNameSelectionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DataListFragmentBinding>(
            inflater,
            R.layout.data_list_fragment, container, false
        )
        // Recreated on every onCreateView, so each new view and adapter starts with a fresh list.
        dataList = ArrayList<IdName>()
        val adapter = IdNameAdapter(dataList, DataListSelectListener(this))
        binding.list.adapter = adapter
        return binding.root
    }
    internal fun notifyItemSelected(name: IdName) {
        // Sends the listType read in onActivityCreated; if no arguments were given, selectedDataId
        // is null and the !! throws.
        this.masterListListener.onSelected(name, selectedDataId!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With null arguments, both fields stay null and neither fetch below runs.
        selectedDataId = arguments?.let { DataListFragmentArgs.fromBundle(it).listType }
        selectedName = arguments?.let { DataListFragmentArgs.fromBundle(it).selectedState }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocationViewModel::class.java)

        viewModel.idNameList.observe(viewLifecycleOwner, IdNameListObserver(this))

        // Any other listType value loads nothing, and the list stays empty.
        if(selectedDataId== Constants.Keys.TYPE_TWO) viewModel.fetchStates(Constants.Keys.DEFAULT_COUNTRY.dataId)
        // TYPE_ONE needs a selectedState in the arguments; without one, the !! throws a
        // NullPointerException.
        if(selectedDataId== Constants.Keys.TYPE_ONE) viewModel.fetchCities(selectedName?.dataId!!)
    }

    companion object

}
