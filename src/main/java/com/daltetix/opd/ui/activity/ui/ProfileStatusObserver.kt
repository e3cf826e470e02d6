/*
 * Stores the profile status from a successful reply in default shared preferences and reports the
 * outcome to ProfileViewModel's primaryResource.
 */
package com.daltetix.opd.ui.activity.ui

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class ProfileStatusObserver (private val viewModel: ProfileViewModel) : Observer<BaseResponse<ProfileStatusRes>> {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(userData: BaseResponse<ProfileStatusRes>) {
        // Only a response carrying data stores the status and reports success; null data is
        // dropped silently, and an error goes to primaryResource.
        if(userData?.data!=null) {
            // apply writes asynchronously, so success is reported without waiting for the write to
            // reach disk.
            PreferenceManager.getDefaultSharedPreferences(viewModel.getApplication()).edit().putString("PATIENT_PROFILE_STATUS", userData?.data?.profile_status).apply()
            viewModel.primaryResource.value = Resource.success("Profile updated successfully")
        }
    }

    override fun onError(e: Throwable) {
        // Only an HttpException can supply an error body; other errors have none.
        val body = (e as? HttpException)?.response()?.errorBody()?.string()
        // The message falls back from the parsed body to the exception message to an empty string;
        // a non-HTTP error with message timeout reports timeout.
        val message = body?.let { ErrorMessageParser<Any>().parse(it) } ?: e.message ?: ""
        viewModel.primaryResource.value = Resource.error(message, null)
    }
}
