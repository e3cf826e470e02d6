package com.daltetix.opd.ui.activity

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Image

class ProfileImageObserver(val activity: HomeActivity)
    : f.a.a.b.k<BaseResponse<Image>> {
    override fun onComplete() {}
    override fun a(d: f.a.a.c.c_2?) {}
    override fun a(e: Throwable?) {}

    /**
     * Loads the image only when a URL is present and isContextValid passes; errors are ignored.
     */
    override fun a(t: BaseResponse<Image>?) {
        if (t?.data != null) {
            if (t.data?.profileImageUrl != null) {
                if (activity.isContextValid(activity)) {
                    com.bumptech.glide.b_2.a(activity).a(t.data?.profileImageUrl)
                        .b(R.drawable.profile)
                        .a(com.bumptech.glide.f.f_2.N())
                        .a(HomeActivity.getProfileImage2(activity))
                }
            }
        }
    }
}
