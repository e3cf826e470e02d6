/*
 * Runs each time the relation list changes for AddFamilyMemberFragment. It hides the progress
 * overlay, gets the form view model from the fragment's factory, fills the relation field with the
 * list, and preselects the entry whose text matches the fragment's relation.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.api.model.IdRelation

internal class FamilyMembersRelationObserver(private val screen: AddFamilyMemberFragment) : Observer<List<IdRelation?>?> {
    override fun onChanged(relations: List<IdRelation?>?) {
        screen.binding.rlProgress.visibility = View.GONE
        screen.viewModel = ViewModelProviders.of(screen,
                screen.viewModelFactory)[FamilyMemberFormViewModel::class.java]
        val relation = screen.binding.etRelation
        // The relations argument is not used; the list is read from relationsLiveData's current
        // value.
        relation.setItems(screen.viewModel.relationsLiveData?.value)
        if (screen.viewModel.relationsLiveData?.value != null &&
                screen.viewModel.relationsLiveData?.value!!.size > 0) {
            val relationName = screen.relation
            var i = 0
            var didSelect = false
            if (relationName != null) {
                // This is a linear scan where the first exact text match wins and its dataId is
                // stored in relationId. With duplicate names, the earlier entry's id is kept.
                while (i < screen.viewModel.relationsLiveData?.value!!.size) {
                    val currentRelation = screen.viewModel.relationsLiveData?.value?.get(i)
                    if (currentRelation?.relation == relationName) {
                        screen.relationId = currentRelation?.dataId!!
                        relation.setText(currentRelation?.relation)
                        didSelect = true
                        break
                    }
                    i++
                }
            }
            // With no saved relation or no match, the first entry's text is shown, but relationId
            // is left as it was.
            if (!didSelect) {
                relation.setText(screen.viewModel.relationsLiveData?.value?.get(0)?.relation)
            }
        }
    }
}
