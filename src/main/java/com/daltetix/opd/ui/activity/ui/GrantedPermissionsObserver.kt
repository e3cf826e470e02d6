/*
 * Receives the granted-permissions response for PermissionsViewModel: onNext copies the returned
 * list into a new ArrayList and sets it as grantedPermissions, and onError sets a readable error
 * text on message. Nothing is done on subscribe or complete.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class GrantedPermissionsObserver(private val viewModel: PermissionsViewModel) :
    Observer<BaseResponse<List<Permission>>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<List<Permission>>) {
        handlePermissions(response)

    }

    private fun handlePermissions(response: BaseResponse<List<Permission>>) {
        val permissions = arrayListOf<Permission>()
        // Null or empty data still replaces the previous value with an empty list.
        if (response.data?.isNotEmpty() == true) {
            for (permission in response.data!!){
                permissions.add(permission)
            }
        }

        viewModel.grantedPermissions.value = permissions
    }

    override fun onError(e: Throwable) {
        // An HTTP error with a body posts the text ErrorMessageParser extracts from it, an HTTP
        // error without a body posts nothing, and any other error posts its message when it has
        // one.
        when (e) {
            is HttpException -> {
                val body = e.response()?.errorBody()
                if (body != null) {
                    // string() reads the body stream, so it can be read only once.
                    val errorBody = body.string()
                    val message = ErrorMessageParser<Any>().parse(errorBody)

                    viewModel.message.value = message
                }
            }

            else -> {
                if (e.message != null)
                    viewModel.message.value = e.message
            }
        }
    }

}
