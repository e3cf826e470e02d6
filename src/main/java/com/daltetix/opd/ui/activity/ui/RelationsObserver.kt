/*
 * When relations arrive, hides the progress view and fills the relation dropdown from the
 * fragment's FamilyMemberFormViewModel.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.api.model.IdRelation

class RelationsObserver(private val fragment: ExistingFamilyMemberFragment) : Observer<List<IdRelation>> {
    override fun onChanged(relations: List<IdRelation>?) {
        fragment.binding.progressContainer.visibility = View.GONE
        fragment.viewModel = ViewModelProviders.of(fragment, fragment.viewModelFactory)
                .get(FamilyMemberFormViewModel::class.java)
        // The items come from the current value of relationsLiveData, not from the relations
        // argument; relationsList is replaced only when that value is non-null.
        fragment.binding.etRelation.setItems(fragment.viewModel.relationsLiveData?.value)
        fragment.viewModel.relationsLiveData?.value?.let { fragment.relationsList = it }
    }
}
