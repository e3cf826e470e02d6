package com.daltetix.opd.ui.activity;

import androidx.lifecycle.M;

import c.b_2;

public final class VideoConferenceInjector implements b_2<VideoConferenceScreen> {
    /**
     * Plain field write with no null check, so null is stored as given.
     */
    public static void injectViewModelFactory(VideoConferenceScreen videoConferenceScreen, M.b_2 viewModelFactory) {
        videoConferenceScreen.viewModelFactory = viewModelFactory;
    }
}
