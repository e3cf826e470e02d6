/*
 * Stand-in for com.google.firebase:firebase-analytics-ktx, which no registry here serves:
 * Firebase.analytics, the one FirebaseAnalytics of the app.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
