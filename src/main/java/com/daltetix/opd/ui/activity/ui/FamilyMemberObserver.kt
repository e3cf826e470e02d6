package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.SignUpFamilyMemberReqRes
import com.daltetix.opd.util.ErrorMessageParser
import f.a.a.b.k
import f.a.a.c.c_2
import retrofit2.HttpException
import retrofit2.Response

/**
 * Reports results through the view model's live data: success goes to the subtitle, errors go to
 * the title.
 */
class FamilyMemberObserver(private val fragment: FamilyMemberViewModel2) : k<BaseResponse<SignUpFamilyMemberReqRes>> {

    override fun a(d: c_2) {
    }

    override fun a(response: BaseResponse<SignUpFamilyMemberReqRes>?) {
        // Only the exact message "SUCCESS" is forwarded; every other response is dropped.
        if(response?.message == "SUCCESS")
        {
            fragment.getSubtitleLiveData().b("SUCCESS")
        }
    }

    /**
     * The parsed error body is forwarded even when it is empty. Non-HTTP errors without a message
     * are dropped.
     */
    override fun a(e: Throwable?) {
        if (e is HttpException) {
            val errorResponse: Response<*>? = e.response()
            val errorBody: String? = errorResponse?.errorBody()?.string()
            errorBody?.let {
                val errorMessageParser = ErrorMessageParser<Any>()
                val errorMessage = errorMessageParser.parseError(it)
                fragment.getTitleLiveData().b(errorMessage)
            }
        } else {
            e?.message?.let {
                fragment?.getTitleLiveData()?.b(it)
            }
        }
    }

    override fun onComplete() {
    }
}
