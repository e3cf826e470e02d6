package com.daltetix.opd.ui.activity

import android.provider.Settings
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.daltetix.opd.api.model.FCMRegisterReq

/**
 * Registers this device with the API once Firebase returns an instance id token.
 */
internal class FcmTokenListener2(private val activity: LoginWithEmailActivity) : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(instanceIdResult: InstanceIdResult) {
        val token = instanceIdResult.token
        // ANDROID_ID is sent as the device id alongside the token.
        val deviceId = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The second field of the request keeps its default value
        val req = FCMRegisterReq(deviceId, token = token)
        activity.apiService.registerDevice(req)
            .b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a()
    }
}
