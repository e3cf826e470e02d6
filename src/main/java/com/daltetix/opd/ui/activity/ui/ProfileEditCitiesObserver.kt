/*
 * Fills PatientProfileEditScreen's state dropdown whenever the ProfileViewModel's cities list
 * changes. It preselects screen.state when that name appears in the list.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.api.model.IdName

class ProfileEditCitiesObserver constructor(private val screen: PatientProfileEditScreen): Observer<List<IdName>> {
    override fun onChanged(list: List<IdName>?) {
        screen.binding.progressContainer.visibility = View.GONE
        // The items come from the view model's cities value, fetched here and stored on the
        // screen, rather than from the list argument.
        val vm = ViewModelProviders.of(screen, screen.viewModelFactory).get(ProfileViewModel::class.java)
        screen.viewModel = vm
        screen.binding.etState.setItems(screen.viewModel.cities?.value)
        if(!screen.viewModel.cities?.value.isNullOrEmpty()){
            var cityFound = false
            if(screen.state != null) {
                // Example: with cities [A, B] and state B, selectedId becomes B's dataId,
                // loadCities is called with it and the text is B. With state Z or null, the text
                // falls back to A.
                for (i in 0 until screen.viewModel.cities?.value?.size!!) {
                    if (screen.viewModel.cities?.value!![i].name == screen.state) {
                        cityFound = true
                        screen.selectedId = screen.viewModel.cities?.value?.get(i)?.dataId
                        if(screen.selectedId != null)
                            screen.viewModel.loadCities(screen.selectedId!!)
                        screen.binding.etState.setText(screen.state)
                        break
                    }
                }
            }
            if(!cityFound)
                screen.binding.etState.setText(screen.viewModel.cities?.value?.getOrNull(0)?.name)
        }
    }
}
