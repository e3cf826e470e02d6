/*
 * Fills the socket and mp fields of a NotificationService from two providers. injectMembers sets
 * the socket first and then the media player. The static helpers let a caller set either field
 * directly, without going through the providers.
 */
package com.daltetix.opd.service;

import android.media.MediaPlayer;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.socket.client.Socket;

public final class NotificationServiceInjector implements MembersInjector<NotificationService> {
  private final Provider<Socket> socketProvider;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public NotificationServiceInjector(Provider<Socket> socketProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    this.socketProvider = socketProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static void injectSocket(NotificationService instance, Socket socket) {
    instance.socket = socket;
  }

  public static void injectMediaPlayer(NotificationService instance, MediaPlayer mediaPlayer) {
    instance.mp = mediaPlayer;
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // If the socket provider throws, the mp field is never assigned by this call.
    injectSocket(instance, socketProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }
}
