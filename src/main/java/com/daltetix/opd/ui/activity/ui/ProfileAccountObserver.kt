/*
 * Drives a ProfileViewModel's loading flag and account LiveData from an RxJava account request.
 * Loading is cleared on a result, an error or completion. The account is replaced only by a
 * response carrying data, so a null-data response keeps the previous account. Errors show their
 * message as a red snackbar.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileAccountObserver(private val viewModel: ProfileViewModel): Observer<BaseResponse<Account>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        viewModel.loading.value = false
        e.message?.let {
            try {
                // The application context is passed here. A ClassCastException thrown from
                // showSnackbar is caught and dropped, leaving only the printed stack trace.
                DialogUtils.showSnackbar(it, viewModel.getApplication(), R.color.redColor)
            }catch (e:ClassCastException){

            }

        }
        e.printStackTrace()
    }

    override fun onComplete() {
        viewModel.loading.value = false
    }

    override fun onNext(t: BaseResponse<Account>) {
        viewModel.loading.value = false
        t?.let {
            if (it.data != null ) {
                viewModel.account.value = it.data
            }
        }
    }

}
