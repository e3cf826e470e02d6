package com.daltetix.opd.ui.activity

import android.provider.Settings
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.daltetix.opd.api.model.FCMRegisterReq

/**
 * Registers this device for push messages, keyed by ANDROID_ID; logout deregisters with the same
 * ID, so both requests refer to one device record.
 */
class FcmTokenListener(private val activity: AuthResponseObserver) : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult: InstanceIdResult) {
        val mToken = instanceIdResult.token
        Log.d("\ud83e\udd80", "fcm token:$mToken")
        val deviceId = Settings.Secure.getString(activity.activity.contentResolver, Settings.Secure.ANDROID_ID)
        activity.activity.helpService.registerDevice(FCMRegisterReq(deviceId, token = mToken)).b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a()
    }
}
