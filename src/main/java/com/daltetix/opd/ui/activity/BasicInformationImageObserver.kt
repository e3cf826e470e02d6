package com.daltetix.opd.ui.activity

import android.util.Base64
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Image
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class BasicInformationImageObserver(private val fragment: BasicInformationFragment) : Observer<BaseResponse<Image>> {
  override fun onSubscribe(d: Disposable) {
  }

  override fun onError(e: Throwable) {
  }

  /**
   * Failures are ignored.
   */
  override fun onNext(response: BaseResponse<Image>) {
    val strProfileImage: String? = response?.data?.content
    // The Base64 content is decoded to bytes and loaded into profileIcon; a missing response,
    // data or content, or a detached fragment, leaves the icon as it is.
    if (response?.data != null && strProfileImage != null && fragment.isAdded) {
      val decodedByteArray: ByteArray = Base64.decode(strProfileImage, Base64.DEFAULT)
      Glide.with(fragment).load(decodedByteArray).error(R.drawable.profile)
          .apply(RequestOptions.circleCropTransform()).into(fragment.binding.profileIcon)
    }
  }

  override fun onComplete() {
  }
}
