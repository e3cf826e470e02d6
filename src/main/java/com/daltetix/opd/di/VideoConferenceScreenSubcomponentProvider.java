/*
 * Provider that creates VideoConferenceScreenSubcomponent builders, each as an inner instance of
 * the held factory.
 */
package com.daltetix.opd.di;

import javax.inject.Provider;

class VideoConferenceScreenSubcomponentProvider implements Provider<VideoConferenceScreenSubcomponent.Builder> {
  final DaggerAppComponent.VideoConferenceScreenSubcomponentFactory module;

  VideoConferenceScreenSubcomponentProvider(DaggerAppComponent.VideoConferenceScreenSubcomponentFactory module) {
    this.module = module;
  }

  @Override
  public VideoConferenceScreenSubcomponent.Builder get() {
    // A null module makes this throw NullPointerException.
    return module. new VideoConferenceScreenSubcomponentBuilder();
  }
}
