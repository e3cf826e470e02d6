/*
 * Turns the family-member list response into a Resource on the owner's familyMembersResource. A
 * non-empty list becomes success. An empty or missing list, and any stream error, become an error
 * with no data.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class FamilyMembersCallback(private val owner: PermissionsViewModel) : Observer<BaseResponse<FamilyMembersRes>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(listBaseResponse: BaseResponse<FamilyMembersRes>) {
        // An empty list is reported the same way as a failed load, so observers cannot tell "no
        // members" apart from a failed request.
        if (listBaseResponse?.data?.familyMemberList != null && !listBaseResponse.data!!.familyMemberList.isEmpty()) {
            owner.familyMembersResource?.setValue(Resource.success(listBaseResponse.data))
        } else {
            owner.familyMembersResource?.setValue(Resource.error("", null))
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        owner.familyMembersResource?.setValue(Resource.error("", null))
    }

    override fun onComplete() {}
}
