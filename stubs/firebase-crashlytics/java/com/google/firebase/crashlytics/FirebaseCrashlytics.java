/*
 * Stand-in for FirebaseCrashlytics of com.google.firebase:firebase-crashlytics, which no registry
 * here serves. It keeps the user id it is given (and logs it under the tag "FirebaseCrashlytics")
 * and sends nothing anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
        Log.d("FirebaseCrashlytics", "user id: " + userId);
    }
}
