/*
 * Shows a dialog for searching and picking specializations from a SpecializationViewModel shared
 * with the host activity. onCreateView inflates the binding, attaches a SpecializationAdapter fed
 * with the specializations list and starts the search stream. onActivityCreated then observes the
 * view model through IdListObserver and triggers loading. IdListObserver,
 * SpecializationSelectedCallback, ClickListener and SearchConsumer each receive this fragment.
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
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.FragmentDoctorSpecializationBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.SpecializationAdapter
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

    class DoctorSpecializationFragment : AppCompatDialogFragment(), FragmentCallbacks {

        private var param1: String? = null
        private var param2: String? = null
        /**
         * Both lateinit fields must be assigned before onCreateView and onActivityCreated read
         * them, or those methods throw UninitializedPropertyAccessException.
         */
        lateinit var appExecutors: AppExecutors
        lateinit var viewModelFactory: ViewModelProvider.Factory
        var binding by autoCleared<FragmentDoctorSpecializationBinding>()
        /**
         * onCreateView submits this same list instance to the adapter.
         */
        internal val specializations = mutableListOf<IdName>()
        internal val selectedSpecializations = mutableListOf<IdName>()
        private var propertyChangedCallback: DataBindingComponent = DataBindingComponentImpl(this)
        internal lateinit var viewModel: SpecializationViewModel
        internal lateinit var specializationAdapter: SpecializationAdapter
        /**
         * Holds the search subscription so onDestroyView can dispose it.
         */
        private var searchDisposable: Disposable? = null

        companion object {
            /**
             * Stores both strings under the "param1" and "param2" keys, which onCreate reads back
             * into the fields.
             */
            fun newInstance(param1: String, param2: String) =
                DoctorSpecializationFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Scoping to the activity means one SpecializationViewModel is shared there and
            // outlives this dialog. activity!! throws when the fragment is detached.
            viewModel = ViewModelProviders.of(
                activity!!,
                viewModelFactory
            ).get(SpecializationViewModel::class.java)
            // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed,
            // while the view model keeps its data.
            viewModel.getSpecializations().observe(viewLifecycleOwner, IdListObserver(this))
            viewModel.loadSpecializations()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments, as when the fragment is created without newInstance, both fields
            // stay null.
            arguments?.let {
                param1 = it.getString("param1")
                param2 = it.getString("param2")
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_doctor_specialization,
                container,
                false
            )

            val callback = SpecializationSelectedCallback(this)

            specializationAdapter =
                SpecializationAdapter(propertyChangedCallback, appExecutors, callback)
            binding.rvList.adapter = specializationAdapter
            binding.closeButton.setOnClickListener(ClickListener(this))
            specializationAdapter.submitList(specializations)
            // This runs after inflation because it reads binding.searchView.
            observeSearch()

            return binding.root
        }

        override fun onStart() {
            super.onStart()
            dialog?.also {
                val width = resources.displayMetrics.widthPixels
                val height = resources.displayMetrics.heightPixels
                // Wrap-content sizing lets the dialog take the size of its layout instead of the
                // window default.
                it.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.dialog_bg))
                it.window?.setGravity(Gravity.CENTER)
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // requestFeature must be called before content is set, which is why it is done while
            // the dialog is being created.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            return dialog
        }

        override fun onDestroyView() {
            // Disposing before super stops search results from reaching the fragment after its
            // view is gone.
            searchDisposable?.dispose()
            searchDisposable = null
            super.onDestroyView()
        }

        private fun observeSearch() {
            // debounce emits only after 300 ms without new text, so typing "c", "ca", "car"
            // quickly yields just "car". distinctUntilChanged then drops a value equal to the
            // previous one. debounce delivers on a background scheduler, so observeOn returns to
            // the main thread for SearchConsumer.
            searchDisposable = RxSearchHelper.fromView(binding.searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(TrimText)
                .distinctUntilChanged()
                .flatMap(ToObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchConsumer(this))
        }
    }
