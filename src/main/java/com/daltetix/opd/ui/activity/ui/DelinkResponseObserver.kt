/*
 * Applies the reply to a delink request to the fragment held by DelinkClickListener. A SUCCESS
 * message empties the family member list, drops the cached response, reloads the list and shows a
 * confirmation. An HTTP error has its body parsed and shown in a red snackbar.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.LinkDeLinkFamilyMember
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class DelinkResponseObserver(private val holder: DelinkClickListener) : Observer<BaseResponse<LinkDeLinkFamilyMember>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: BaseResponse<LinkDeLinkFamilyMember>) {

        // Any other message is ignored without feedback.
        if (response?.message == "SUCCESS") {
            // If the fragment is detached, nothing is cleared or reloaded.
            val activity = holder.fragment.activity ?: return
            // The list is emptied and the adapter notified before reloading, so old rows are gone
            // while the reload runs.
            holder.fragment.familyMembersList.clear()
            holder.fragment.adapter?.notifyDataSetChanged()
            holder.fragment.familyMembersRes = null
            holder.fragment.viewModel.loadFamilyMembers(1,40)
            DialogUtils.showSnackbar(activity.getString(R.string.delink_message_sucess), activity, R.color.green)
        }

    }


    override fun onError(e: Throwable) {
        var errorMessage = ""

        if (e is retrofit2.HttpException) {
            val errorBody = (e as HttpException).response()?.errorBody()
            if (errorBody != null) {
                val responseBody = errorBody.string()
                responseBody?.let {
                    errorMessage = ErrorMessageParser<Any>().parse(it)
                }
            }
        }
        // Non-HTTP errors and empty bodies leave errorMessage empty, so no snackbar appears.
        if(errorMessage.length >0){holder.fragment.activity?.let { DialogUtils.showSnackbar(errorMessage,it,R.color.redColor) }}

        e?.printStackTrace()
        if (e!=null&&e.message!= null) {
            Resource.error(errorMessage, null)
        }

    }

}
