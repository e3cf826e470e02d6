/*
 * LiveData that runs its Retrofit call at most once and publishes the outcome as an ApiResult.
 */
package com.daltetix.opd.util

import androidx.lifecycle.LiveData
import com.daltetix.opd.api.ApiResult
import retrofit2.Call
import java.util.concurrent.atomic.AtomicBoolean

class ApiResultLiveData<R>(internal val call: Call<R>) : LiveData<ApiResult<R>>() {

    private val started = AtomicBoolean(false)

    fun setResult(result: ApiResult<R>) {
        postValue(result)
    }

    override fun onActive() {
        super.onActive()
        // Only the first activation enqueues, because a Retrofit Call can run once; later
        // observers get the result already posted, and postValue lets the callback thread deliver
        // it.
        if (started.compareAndSet(false, true)) {

            call.enqueue(ApiCallback(this))
        }
    }

}
