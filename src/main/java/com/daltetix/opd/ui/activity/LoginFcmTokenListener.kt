/*
 * Registers this device for push messages once its FCM token arrives, pairing the token with the
 * device's ANDROID_ID.
 */
package com.daltetix.opd.ui.activity

import android.provider.Settings
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.daltetix.opd.api.model.FCMRegisterReq
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class LoginFcmTokenListener(private val activity: LoginWithEmailActivity) : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult: InstanceIdResult) {
        val token = instanceIdResult.token
        val deviceId = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The second field of the request keeps its default value
        val req = FCMRegisterReq(deviceId, fcmToken = token)
        // The call runs on the io scheduler, and both the result and any error are ignored. The
        // empty error handler keeps RxJava from raising OnErrorNotImplementedException to its
        // global handler.
        activity.apiService.registerDevice(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { })
    }
}
