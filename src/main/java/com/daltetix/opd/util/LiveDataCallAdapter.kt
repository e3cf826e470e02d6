/*
 * Lets Retrofit service methods return LiveData<ApiResult<R>>. responseType tells Retrofit which
 * body type to convert, and adapt wraps each call in an ApiResultLiveData that runs it when first
 * observed.
 */
package com.daltetix.opd.util

import androidx.lifecycle.LiveData
import com.daltetix.opd.api.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResult<R>>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<ApiResult<R>> {
        return ApiResultLiveData(call)
    }

}
