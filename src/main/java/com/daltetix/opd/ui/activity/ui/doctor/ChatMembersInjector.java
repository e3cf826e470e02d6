/*
 * Fills the view-model factory, service and socket fields of an existing DoctorProfileFragment
 * from three stored providers. Nothing is resolved in the constructor; values are fetched only
 * when injectMembers runs. The static methods let a single field be set directly.
 */
package com.daltetix.opd.ui.activity.ui.doctor;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.api.OyeHelpService;

import io.socket.client.Socket;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatMembersInjector implements MembersInjector<DoctorProfileFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<Socket> socketProvider;

    public ChatMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                               Provider<OyeHelpService> oyeHelpServiceProvider, Provider<Socket> socketProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.socketProvider = socketProvider;
    }

    /**
     * Plain assignment with no null check.
     */
    public static void injectSocket(DoctorProfileFragment instance, Socket socket) {
        instance.socket = socket;
    }

    public static void injectHelpService(DoctorProfileFragment instance, OyeHelpService oyeHelpService) {
        instance.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(DoctorProfileFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DoctorProfileFragment instance) {
        // The factory is fetched first and the socket last. If one get() throws, the earlier
        // assignments stay in place and the later fields keep whatever they held.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectSocket(instance, socketProvider.get());
    }
}
