/*
 * Injects a socket.io client Socket into a DirectConsultationActivity: injectMembers resolves the
 * stored provider and writes the result through injectSocket into the activity's socket field.
 */
package com.daltetix.opd.ui.activity.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import io.socket.client.Socket;

public final class DirectConsultationInjector implements MembersInjector<DirectConsultationActivity> {
    private final Provider<Socket> socketProvider;

    public DirectConsultationInjector(Provider<Socket> socketProvider) {
        this.socketProvider = socketProvider;
    }

    public static void injectSocket(DirectConsultationActivity directConsultationActivity, Socket socket) {
        // Only assigns the reference; nothing here connects the socket.
        directConsultationActivity.socket = socket;
    }

    @Override
    public void injectMembers(DirectConsultationActivity instance) {
        injectSocket(instance, socketProvider.get());
    }
}
