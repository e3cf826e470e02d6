/*
 * Observes an availability response without changing any state in its callbacks. A subscription
 * using it has effect only through the request itself.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.model.Availability
import com.daltetix.opd.api.model.BaseResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class MessageSuccessObserver : Observer<BaseResponse<Availability>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<Availability>) {
        if (t?.message == "SUCCESS") {
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
