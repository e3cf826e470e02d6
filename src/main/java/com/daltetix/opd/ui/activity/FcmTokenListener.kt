/*
 * Registers this device for push messages once an FCM instance ID lookup succeeds. The token and
 * the device's ANDROID_ID are sent through the screen's helpService on the IO scheduler, and a
 * failure is only logged as a warning.
 */
package com.daltetix.opd.ui.activity

import android.provider.Settings
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.daltetix.opd.api.model.FCMRegisterReq
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FcmTokenListener(private val observer: AuthResponseObserver) : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult: InstanceIdResult) {
        val mToken = instanceIdResult.token
        Log.d("\ud83e\udd80", "fcm token:$mToken")
        val deviceId = Settings.Secure.getString(observer.screen.contentResolver, Settings.Secure.ANDROID_ID)
        // The success callback is empty, so nothing on screen changes after registration.
        observer.screen.helpService.registerDevice(FCMRegisterReq(deviceId, fcmToken = mToken)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { e -> Log.w("\ud83e\udd80", "device registration failed", e) })
    }
}
