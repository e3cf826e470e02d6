package com.daltetix.opd.service;

import android.media.MediaPlayer;

import c.b_2;

import io.socket.client.J;

public final class NotificationServiceInjector implements b_2<NotificationService> {
  /**
   * Plain field writes with no checks; a null argument is stored as given.
   */
  public static void injectSocket(NotificationService instance, J socket) {
    instance.socket = socket;
  }

  public static void injectMediaPlayer(NotificationService instance, MediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
