package com.daltetix.opd.ui.activity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Consulatation
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Names the e-prescription button after the consultation's state: a sent e-prescription is viewed,
 * a saved one edited; otherwise the button keeps its layout text.
 */
internal class FinishConferenceCallback(private val activity: FinishConferenceActivity) : Observer<BaseResponse<Consulatation>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseResponse<Consulatation>) {
        if (t?.data?.isERXSentToPatient == true) {
            activity.uploadEPreButton.text = activity.getString(R.string.view_eprescription)
        } else if (t?.data?.isERXSaved == true) {
            activity.uploadEPreButton.text = activity.getString(R.string.edit_prescription)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
