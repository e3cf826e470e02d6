/*
 * Loads the profile image URL from a response into HomeActivity's profileImage with Glide,
 * circle-cropped, with the profile drawable shown if loading fails. Null data, a null URL or a
 * context rejected by isValidGlideContext skip loading, and errors are discarded silently.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Image
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileImageObserver(val activity: HomeActivity)
    : Observer<BaseResponse<Image>> {
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {}

    override fun onNext(t: BaseResponse<Image>) {
        if (t?.data != null) {
            if (t.data?.profileImageUrl != null) {
                if (with(activity) { activity.isValidGlideContext() }) {
                    Glide.with(activity).load(t.data?.profileImageUrl)
                        .error(R.drawable.profile)
                        .apply(RequestOptions.circleCropTransform())
                        .into(activity.profileImage)
                }
            }
        }
    }
}
