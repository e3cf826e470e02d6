/*
 * Fills the patient profile's city field when the observed ID-name list changes. It hides the
 * progress container and fetches the profile view model. It then loads the view model's states
 * into the field's choices and does not use the list passed in.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.api.model.IdName

class IdNameSelectionObserver constructor(private val screen: PatientProfileEditScreen): Observer<List<IdName>> {
    override fun onChanged(list: List<IdName>?) {
        screen.binding.progressContainer.visibility = View.GONE
        val vm = ViewModelProviders.of(screen, screen.viewModelFactory).get(ProfileViewModel::class.java)
        screen.viewModel = vm
        screen.binding.etCity.setItems(screen.viewModel.states?.value)
        // A null or empty states list leaves the text unchanged. Otherwise the screen's stored
        // city is shown if a state has exactly that name, else the first state is shown. For
        // example, a stored city that is absent from the list selects entry 0.
        if(!screen.viewModel.states?.value.isNullOrEmpty()){
            var stateFound = false
            if(screen.city != null) {
                for (i in 0 until screen.viewModel.states?.value?.size!!) {
                    if (screen.viewModel.states?.value?.get(i)?.name == screen.city) {
                        stateFound = true
                        screen.binding.etCity.setText(screen.city)
                        break
                    }
                }
            }
            if(!stateFound)
                screen.binding.etCity.setText(screen.viewModel.states?.value?.getOrNull(0)?.name)
        }
    }
}
