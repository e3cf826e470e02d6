/*
 * Loads the permission list into PermissionsViewModel. Each response's data is copied into a new
 * list and set on allPermissions. Failures set the view model's message, parsed from the HTTP
 * error body when one exists.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class PermissionsCallback(private val owner: PermissionsViewModel) : Observer<BaseResponse<List<Permission>>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(listBaseResponse: BaseResponse<List<Permission>>) {
        onPermissionsLoaded(listBaseResponse)
    }

    /**
     * A null or empty data field still sets an empty list, so every response updates
     * allPermissions. The copy keeps allPermissions from sharing the response's own list.
     */
    fun onPermissionsLoaded(listBaseResponse: BaseResponse<List<Permission>>?) {
        val listBuilder: ArrayList<Permission> = ArrayList()
        if (listBaseResponse!!.data?.isNotEmpty() == true) {
            for (currentPermission in listBaseResponse.data!!) {
                listBuilder.add(currentPermission)
            }
        }
        owner.allPermissions.setValue(listBuilder)
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            val error = e.response()?.errorBody()?.string()
            if (error != null) {
                owner.message.setValue(ErrorMessageParser<Any>().parse(error))
            }
        } else {
            if (e != null && e.message != null) {
                owner.message?.setValue(e.message)
            }
        }
    }

    override fun onComplete() {}
}
