/*
 * Supplies MediaPlayerRouter objects: get() builds a router with the no-argument constructor, then
 * sets its activity through MediaPlayerRouter_MembersInjector, so each call returns a new router.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerRouter_Factory implements Factory<MediaPlayerRouter> {
  private final Provider<MediaPlayerActivity> mediaPlayerActivityProvider;

  public MediaPlayerRouter_Factory(Provider<MediaPlayerActivity> mediaPlayerActivityProvider) {
    this.mediaPlayerActivityProvider = mediaPlayerActivityProvider;
  }

  @Override
  public MediaPlayerRouter get() {
    MediaPlayerRouter instance = new MediaPlayerRouter();
    MediaPlayerRouter_MembersInjector.injectMediaPlayerActivity(
        instance, mediaPlayerActivityProvider.get());
    return instance;
  }

  public static MediaPlayerRouter_Factory create(
      Provider<MediaPlayerActivity> mediaPlayerActivityProvider) {
    return new MediaPlayerRouter_Factory(mediaPlayerActivityProvider);
  }

  /**
   * Returns a router whose mediaPlayerActivity is still unset; the caller must inject it before
   * use.
   */
  public static MediaPlayerRouter newMediaPlayerRouter() {
    return new MediaPlayerRouter();
  }
}
