package com.daltetix.opd.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Posts each prescription page's data to owner.prescriptions as success. An error posts its
 * message with no data. Subscription and completion are ignored.
 */
class PrescriptionObserver(private val owner: ReportsViewModel): Observer<BaseResponse<PaginateBaseResponse<List<Prescription>>>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseResponse<PaginateBaseResponse<List<Prescription>>>) {
        handlePrescriptions(t)
    }

    private fun handlePrescriptions(response: BaseResponse<PaginateBaseResponse<List<Prescription>>>?) {
        owner.prescriptions.value = Resource.success(response?.data)
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        // The error's message, or its description when it has none, becomes the error Resource's
        // text, and the stack trace is printed first.
        owner.prescriptions.value = Resource.error(e?.localizedMessage ?: e.toString(), null)
    }

    override fun onComplete() {}

}
