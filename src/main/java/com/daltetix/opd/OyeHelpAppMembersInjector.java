package com.daltetix.opd;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

import io.socket.client.J;

/**
 * Writes injected values straight into OyeHelpApp fields, so those fields must stay visible within
 * this package.
 */
public final class OyeHelpAppMembersInjector implements c.b_2<OyeHelpApp> {
    public static void injectDispatchingActivityInjector(OyeHelpApp oyeHelpApp, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        oyeHelpApp.dispatchingActivityInjector = dispatchingAndroidInjector;
    }

    public static void injectSocket(OyeHelpApp oyeHelpApp, J socket) {
        oyeHelpApp.socket = socket;
    }
}
