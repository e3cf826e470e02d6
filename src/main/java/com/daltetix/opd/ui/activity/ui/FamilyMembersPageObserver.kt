/*
 * Feeds a family-members request into FamilyMembersViewModel.familyMembers as a Resource. Only a
 * response holding a non-empty member list is published as success. A missing or empty list and
 * any stream error are all published as an error with an empty message and null data, so observers
 * cannot tell "no members" apart from "request failed".
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Publishes the family members through familyMembers.setValue.
 */
class FamilyMembersPageObserver internal constructor(
    private val viewModel: FamilyMembersViewModel
) : Observer<BaseResponse<FamilyMembersRes>> {

    override fun onNext(familyMembersResBaseResponse: BaseResponse<FamilyMembersRes>) {

        if (familyMembersResBaseResponse?.data?.familyMemberList != null && familyMembersResBaseResponse?.data?.familyMemberList!!.isNotEmpty()) {

            // setValue must run on the main thread, so this observer has to be notified there. If
            // familyMembers is null, nothing is published.
            viewModel.familyMembers?.setValue(
                Resource.success(familyMembersResBaseResponse.data)
            )


        } else {
            viewModel.familyMembers?.setValue(
                Resource.error("", null)
            )
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        e?.printStackTrace()

        viewModel.familyMembers?.setValue(
            Resource.error("", null)
        )
    }

    override fun onComplete() {
    }
}
