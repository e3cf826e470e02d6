/*
 * Turns the reply to OyeHelpViewModel.loadFamilyMembers into success or error Resources on its
 * familyMembers live data, replacing the loading state set before the request. Results arrive on
 * the main thread because the view model observes there, so the value setter is used directly.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class FamilyMembersCallback internal constructor(private val viewModel: OyeHelpViewModel) :
    Observer<BaseResponse<FamilyMembersRes>> {
    override fun onSubscribe(disposable: Disposable?) {

    }

    override fun onNext(familyMembersRes: BaseResponse<FamilyMembersRes>?) {
        // Only a "SUCCESS" message publishes data, and any other response publishes the
        // "No Data Found" error.
        if (familyMembersRes?.message == "SUCCESS") {
            viewModel. familyMembers.value = Resource.success(familyMembersRes?.data)
        } else {
            viewModel.familyMembers.value = Resource.error("No Data Found", null)
        }
    }

    /**
     * A failed request publishes the same error as a non-SUCCESS reply, so observers see no
     * difference between them.
     */
    override fun onError(throwable: Throwable?) {
        throwable?.printStackTrace()
            viewModel.familyMembers.value = Resource.error("No Data Found", null)
    }

    override fun onComplete() {

    }
}
