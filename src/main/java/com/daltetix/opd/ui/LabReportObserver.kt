/*
 * Feeds a stream of paginated lab report responses into the owner's doctorReports value. Each
 * emission becomes a success Resource holding the response's data. An error prints its stack trace
 * and becomes an error Resource. Subscribing and completing do nothing.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LabReportObserver(private val owner: ReportsViewModel): Observer<BaseResponse<PaginateBaseResponse<List<LabReport>>>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseResponse<PaginateBaseResponse<List<LabReport>>>) {
        handleLabReports(t)
    }

    private fun handleLabReports(response: BaseResponse<PaginateBaseResponse<List<LabReport>>>?) {
        owner.doctorReports.value = Resource.success(response?.data)
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        // When the message is null the error's toString() is used, and a null error gives the text
        // "null".
        owner.doctorReports.value = Resource.error(e?.localizedMessage ?: e.toString(), null)
    }

    override fun onComplete() {}

}
