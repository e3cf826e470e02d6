/*
 * When an item is chosen, this stores it as a success Resource in the view model's getSingleItem()
 * value, then dismisses the fragment.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource

class SpecializationSelectedCallback(private val fragment: DoctorSpecializationFragment): (IdName) -> Unit {
    override fun invoke(item: IdName) {
        fragment.viewModel.getSingleItem().value = Resource.success(item)
        fragment.dismiss()
    }
}
