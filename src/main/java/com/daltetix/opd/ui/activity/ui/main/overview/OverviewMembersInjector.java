/*
 * Fills the socket, OyeHelpService and view-model factory fields of an existing
 * AppointmentDetailFragment. The constructor just keeps the three providers. injectMembers reads
 * each one once per call and hands the value to the matching static setter, which assigns the
 * field directly.
 */
package com.daltetix.opd.ui.activity.ui.main.overview;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import io.socket.client.Socket;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OverviewMembersInjector implements MembersInjector<AppointmentDetailFragment> {
    private final Provider<Socket> socketProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OverviewMembersInjector(Provider<Socket> socketProvider,
                                   Provider<OyeHelpService> oyeHelpServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.socketProvider = socketProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * No null check; a null socket is stored as is.
     */
    public static void injectSocket(AppointmentDetailFragment instance, Socket socket) {
        instance.socket = socket;
    }

    public static void injectHelpService(AppointmentDetailFragment instance,
                                         OyeHelpService oyeHelpService) {
        instance.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(AppointmentDetailFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AppointmentDetailFragment instance) {
        // Socket first, factory last. If any get() throws, the fields assigned before it remain
        // set while the rest are left as they were, so the fragment can end up partly injected.
        injectSocket(instance, socketProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
