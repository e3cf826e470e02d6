/*
 * Fills four non-private fields of a ConsultationListFragment that already exists, taking each
 * value from its own Provider when injectMembers runs. The constructor only stores the providers
 * and resolves nothing, so a provider that fails does so at injection time. The static inject
 * methods each do one assignment and can set a single field without the providers.
 */
package com.daltetix.opd.ui.activity.ui.consultation;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;
import io.socket.client.Socket;

public final class SessionMembersInjector implements MembersInjector<ConsultationListFragment> {
    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<Socket> socketProvider;

    public SessionMembersInjector(Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<OyeHelpService> oyeHelpServiceProvider, Provider<Socket> socketProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.socketProvider = socketProvider;
    }

    public static void injectSocket(ConsultationListFragment instance, Socket socket) {
        instance.socket = socket;
    }

    public static void injectHelpService(ConsultationListFragment instance, OyeHelpService oyeHelpService) {
        instance.oyeHelpService = oyeHelpService;
    }

    public static void injectViewModelFactory(ConsultationListFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Sets the fragment's appExecutors field with no null check, so a null argument is stored as
     * given.
     */
    public static void injectSession(ConsultationListFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    @Override
    public void injectMembers(ConsultationListFragment instance) {
        // Providers are read in a fixed order: executors, factory, service, socket. If a later
        // get() throws, the fields set before it stay set and the rest keep their earlier values.
        injectSession(instance, appExecutorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectSocket(instance, socketProvider.get());
    }
}
