/*
 * Forwards a Retrofit call's outcome into an ApiResultLiveData. Any received HTTP response goes
 * through ApiResult.fromResponse, and a network or conversion failure goes through fromError.
 */
package com.daltetix.opd.util

import com.daltetix.opd.api.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallback<R>(private val liveData: ApiResultLiveData<R>) : Callback<R> {

    override fun onResponse(call: Call<R>, response: Response<R>) {
        liveData.setResult(ApiResult.fromResponse(response))
    }

    override fun onFailure(call: Call<R>, throwable: Throwable) {
        liveData.setResult(ApiResult.fromError(throwable))
    }

}
