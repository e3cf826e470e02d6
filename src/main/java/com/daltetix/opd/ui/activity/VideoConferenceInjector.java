/*
 * Injects the single viewModelFactory field of a VideoConferenceScreen: the constructor keeps a
 * provider, and injectMembers resolves it and passes the factory to injectViewModelFactory, which
 * assigns it directly.
 */
package com.daltetix.opd.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoConferenceInjector implements MembersInjector<VideoConferenceScreen> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public VideoConferenceInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(VideoConferenceScreen videoConferenceScreen, ViewModelProvider.Factory viewModelFactory) {
        // The field must be visible from this package; the method writes it without any checks.
        videoConferenceScreen.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(VideoConferenceScreen instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
