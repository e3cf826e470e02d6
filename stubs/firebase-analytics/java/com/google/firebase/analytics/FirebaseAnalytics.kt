/*
 * Stand-in for FirebaseAnalytics of com.google.firebase:firebase-analytics, which no registry here
 * serves. It keeps the screen it is told about (and logs it under the tag "FirebaseAnalytics") and
 * sends nothing anywhere.
 */
package com.google.firebase.analytics

import android.app.Activity
import android.util.Log

class FirebaseAnalytics internal constructor() {

    private var screenName: String? = null
    private var screenClass: String? = null

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        this.screenName = screenName
        this.screenClass = screenClassOverride ?: activity.javaClass.simpleName
        Log.d("FirebaseAnalytics", "screen: $screenName ($screenClass)")
    }
}
