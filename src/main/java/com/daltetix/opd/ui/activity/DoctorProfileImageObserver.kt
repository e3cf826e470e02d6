/*
 * Loads the profile image URL from an image response into the fragment's imgProfile. The image is
 * circle-cropped, with the profile drawable as a placeholder. Subscribe, error and completion do
 * nothing, so a failed request leaves the view as it was.
 */
package com.daltetix.opd.ui.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Image
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

internal class DoctorProfileImageObserver(private val fragment: DoctorProfileViewFragment) : Observer<BaseResponse<Image>> {

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<Image>) {
        // The load is skipped when the response has no data or the fragment has no activity at
        // that moment.
        if (t?.data != null && fragment.activity != null) {
            Glide.with(fragment)
                .load(t.data?.profileImageUrl)
                .placeholder(R.drawable.profile)
                .apply(RequestOptions.circleCropTransform())
                .into(fragment.binding.imgProfile)
        }

    }
}
