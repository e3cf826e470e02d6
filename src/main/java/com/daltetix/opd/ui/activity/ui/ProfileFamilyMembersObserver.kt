/*
 * Publishes family members into ProfileViewModel.familyMembers. A non-empty list becomes a success
 * Resource, while an empty or missing list and any stream error become an error Resource with an
 * empty message and null data. Because value is set directly, these callbacks must arrive on the
 * main thread.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileFamilyMembersObserver(private val viewModel: ProfileViewModel): Observer<BaseResponse<FamilyMembersRes>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<FamilyMembersRes>) {
        if(t.data != null && t.data.familyMemberList != null && t.data.familyMemberList.isNotEmpty()) {
            viewModel.familyMembers.value = Resource.success(t.data)
        } else {
            viewModel.familyMembers.value =  Resource.error("",null)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.familyMembers.value =  Resource.error("",null)
    }

}
