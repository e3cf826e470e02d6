/*
 * Handles the account response for the home screen. It caches the account through
 * ErrorMessageParser, shows the user's full name in the home screen's display-name view, and
 * copies selected fields into the default shared preferences. Only onNext does any work;
 * subscription, completion and errors are ignored, so a failed request leaves the shown name and
 * the stored values unchanged.
 */
package com.daltetix.opd.ui.activity

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AccountResponseObserver(val activity: HomeActivity) :
    Observer<BaseResponse<Account>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: BaseResponse<Account>) {
        // A response with null data skips every step below.
        response?.data?.let {
            ErrorMessageParser<Account>().saveAccount(it, activity)
            // String templates render a missing part as the text "null": firstName "A" with
            // last_name null gives "A null", and that value is also what gets stored under "name".
            val completeName = "${it.user?.firstName} ${it.user?.last_name}"
            activity.tvDisplayName.text = completeName
            PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putString("name", completeName)
                .apply()
            // City, state, id and degree are each written only when non-null, so a value stored
            // earlier stays in place when the new response lacks it.
            if (it.address?.city != null) {
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .putString("city", response.data?.address?.city)
                    .apply()
            }
            if (it.address?.state != null) {
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .putString("state", response.data?.address?.state)
                    .apply()
            }
            if (it.user?.id != null) {
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit().putString("id", it.user.id.toString()).apply()
            }
            if (it.user?.degree != null) {
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .putString(
                        "doctor_degree", response.data?.user?.degree
                    )
                    .apply()
            }
        }

    }

    override fun onError(e: Throwable) {

    }
}
