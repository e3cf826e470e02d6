/*
 * Receives a response holding a list of builds and decides for the splash activity whether to show
 * a forced update dialog, show an optional update dialog or move on. Of the four observer
 * callbacks, only onNext acts, and it passes the response straight to handleBuildDetails. Each
 * dialog button is given a listener object that is handed this observer.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.BuildDetails
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class BuildDetailsObserver(val activity: SplashActivity) : Observer<BaseResponse<List<BuildDetails>>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(r: BaseResponse<List<BuildDetails>>) {
        handleBuildDetails(r)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    /**
     * Only builds with versionCode above 34 count as updates. The first of them supplies the
     * default message, and the first one typed "Forced" replaces it and stops the scan. For
     * example, versions 35 (Optional) and 36 (Forced) give the forced dialog with version 36's
     * message, or the force-update string resource if that message is empty. If data is null,
     * nothing is shown and no navigation happens.
     */
    fun handleBuildDetails(it: BaseResponse<List<BuildDetails>>?) {

        if (it?.data != null) {
            if (it?.data?.isNotEmpty()!!) {

                val detail = it.data.filter { detail ->

                    detail.versionCode > 34
                }

                var isOptional = false
                var isForce = false
                var message: String? = ""
                if (detail.isNotEmpty()) {
                    isOptional = true
                    message = detail.get(0).updateMessage
                    for (index in detail.indices) {
                        if (detail.get(index).updateType == "Forced") {
                            isForce = true
                            if (detail.get(index).updateMessage.isNullOrEmpty()) {
                                message = activity.getString(R.string.update_message_force_update)
                            } else {
                                message = detail.get(index).updateMessage
                            }
                            break
                        }
                    }

                    if (isForce) {

                        // The forced dialog offers only the Update action; the second button and
                        // its listener are null.
                        DialogUtils.showConfirmDialog(activity, message.toString(), "Update", UpdateDialogListener(this), null, null, "New Version Available")

                    } else if (isOptional) {
                        // An optional update with an empty message falls back to the
                        // optional-update string resource.
                        if (message.isNullOrEmpty()) {
                            message = activity.getString(R.string.update_message_optional)
                        }

                        DialogUtils.showConfirmDialog(activity,
                            message.toString(),
                            "OK",
                            UpdateOkListener(this),
                            "Remind Later",
                            SplashRedirectClickListener(this)
                        )

                    }

                } else {
                    // When there are builds but none is newer than 34, the splash screen continues
                    // straight on.
                    SplashActivity.navigateNext(activity)
                }
            } else {
                SplashActivity.navigateNext(activity)

            }
        }
    }
}
