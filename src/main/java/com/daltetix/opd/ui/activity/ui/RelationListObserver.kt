/*
 * Receives the relation list from the API and publishes it to relationsLiveData for the relation
 * spinner. The published list always starts with a prompt entry with id 0, so position 0 means no
 * choice yet. Errors are reported through titleLiveData in the same way as in the family-member
 * sign-up observer.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Application
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdRelation
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fills the relation list, headed by the "select relation" entry.
 */
class RelationListObserver(private val viewModel: FamilyMemberFormViewModel) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: Any) {
        // The cast only checks for BaseResponse and cannot check the element type. Any other
        // object throws ClassCastException.
        showRelations(response as BaseResponse<MutableList<IdRelation>>?)
    }

    /**
     * Show relations.
     */
    fun showRelations(test : BaseResponse<MutableList<IdRelation>>?){
        val spinnerItems: MutableList<IdRelation> = mutableListOf()
        // For example, data holding three relations produces a four-item list with the prompt
        // first.
        spinnerItems.add(0, IdRelation(0, viewModel.getApplication<Application>().getString(R.string.select_relation)))
        // Requires a non-null response. Null or empty data leaves only the prompt.
        if(test!!.data?.isNotEmpty() == true){
            for (i in test.data!!){
                spinnerItems.add(i)
            }
        }
        // Setting value directly requires the main thread.
        viewModel.relationsLiveData.value = spinnerItems
    }

    override fun onError(e: Throwable) {
        // An HTTP error body is parsed into a message. If there is no body, nothing is posted.
        if (e is HttpException) {
            val errorResponse: Response<*>? = e.response()
            val errorBody: String? = errorResponse?.errorBody()?.string()
            errorBody?.let {
                val errorMessageParser = ErrorMessageParser<Any>()
                val errorMessage = errorMessageParser.parse(it)
                viewModel.titleLiveData.value = errorMessage
            }
        } else {
            // A non-HTTP failure with a null message posts nothing.
            e?.message?.let {
                viewModel?.titleLiveData?.value = it
            }
        }
    }

    override fun onComplete() {
    }
}
