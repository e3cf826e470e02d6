package com.daltetix.opd.ui.activity.ui;

import c.b_2;
import io.socket.client.J;

public final class DirectConsultationInjector implements b_2<DirectConsultationActivity> {
    /**
     * Stores the socket as given, and nothing here connects it.
     */
    public static void injectSocket(DirectConsultationActivity directConsultationActivity, J socket) {
        directConsultationActivity.socket = socket;
    }
}
