/*
 * Injector contract for VideoConferenceScreen; VideoConferenceScreenSubcomponentProvider makes a
 * new Builder each get.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.ui.activity.VideoConferenceScreen;

import dagger.android.AndroidInjector;

/**
 * Injects a VideoConferenceScreen.
 */
interface VideoConferenceScreenSubcomponent extends AndroidInjector<VideoConferenceScreen> {
    /**
     * create seeds the screen instance, then calls build.
     */
    abstract class Builder extends AndroidInjector.Builder<VideoConferenceScreen> {
    }
}
