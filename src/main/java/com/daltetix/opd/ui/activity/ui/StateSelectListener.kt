/*
 * Handles a state choice on the profile edit screen. A choice above position 0 stores that entry's
 * id and asks the view model to load its cities, while position 0 resets the city field text.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

internal class StateSelectListener(private val screen: PatientProfileEditScreen) :
        ClickToSelectEditText.ItemSelectListener<SelectableItem> {
        override fun onItemSelected(item: SelectableItem, position: Int) {
            if (position > 0) {
                // The entry is read by position from the view model's cities LiveData, and
                // loadCities runs only when its dataId is non-null.
                val selectedStatesList =
                    PatientProfileEditScreen.Companion.getViewModel(screen).cities
                        ?.value
                if (selectedStatesList != null) {
                    if (selectedStatesList.size > 0) {
                        val selectedState = selectedStatesList[position]
                        screen.selectedId = selectedState?.dataId
                        screen.selectedId?.let {
                            PatientProfileEditScreen.Companion.getViewModel(
                                screen
                            ).loadCities(
                                it
                            )
                        }
                    }
                }
            } else {
                val selectedState: String = screen.binding.etState.text.toString()
                // In this branch position is never above 0, so the city field is set back to its
                // placeholder text.
                if (selectedState == "Select State" || position == 0) {
                    screen.binding.etCity.setText("Select City")
                }
            }
        }
    }
