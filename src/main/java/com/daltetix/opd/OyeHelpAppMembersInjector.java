/*
 * Sets the two injected fields of OyeHelpApp, its activity injector and its socket. injectMembers
 * reads each Provider and passes the value to a static setter that assigns the field directly. The
 * setters can also be used on their own.
 */
package com.daltetix.opd;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

import io.socket.client.Socket;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class OyeHelpAppMembersInjector implements MembersInjector<OyeHelpApp> {
    private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

    private final Provider<Socket> socketProvider;

    public OyeHelpAppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider, Provider<Socket> socketProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.socketProvider = socketProvider;
    }

    public static void injectDispatchingActivityInjector(OyeHelpApp oyeHelpApp, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        oyeHelpApp.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectSocket(OyeHelpApp oyeHelpApp, Socket socket) {
        oyeHelpApp.socket = socket;
    }

    @Override
    public void injectMembers(OyeHelpApp instance) {
        // Each call fetches fresh values from both providers, in this order; a failure in the
        // first get() leaves the socket unassigned.
        injectDispatchingActivityInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectSocket(instance, socketProvider.get());
    }
}
