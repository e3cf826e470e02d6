/*
 * Wires four dependencies into a DoctorListFragment: a socket.io Socket, an OyeHelpService, an
 * AppExecutors object and a view-model factory. The constructor keeps one provider per dependency
 * in that order, and injectMembers resolves them one after another, writing each through its own
 * static setter. The setters are public, so other code can set a single field without the rest.
 */
package com.daltetix.opd.ui.activity.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;
import io.socket.client.Socket;

public final class DoctorListFragmentInjector implements MembersInjector<DoctorListFragment> {
    private final Provider<Socket> socketProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DoctorListFragmentInjector(Provider<Socket> socketProvider, Provider<OyeHelpService> oyeHelpServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.socketProvider = socketProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Assigns only; nothing here opens or configures the socket.
     */
    public static void injectSocket(DoctorListFragment doctorListFragment, Socket socket) {
        doctorListFragment.socket = socket;
    }

    public static void injectHelpService(DoctorListFragment doctorListFragment, OyeHelpService oyeHelpService) {
        doctorListFragment.oyeHelpService = oyeHelpService;
    }

    public static void injectAppConfig(DoctorListFragment doctorListFragment, AppExecutors appExecutors) {
        doctorListFragment.appExecutors = appExecutors;
    }

    public static void injectViewModelFactory(DoctorListFragment doctorListFragment, ViewModelProvider.Factory viewModelFactory) {
        doctorListFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DoctorListFragment instance) {
        // The socket is set first and the factory last; if any provider throws, every field before
        // it is already assigned and every field after it stays as it was.
        injectSocket(instance, socketProvider.get());
        injectHelpService(instance, oyeHelpServiceProvider.get());
        injectAppConfig(instance, appExecutorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
