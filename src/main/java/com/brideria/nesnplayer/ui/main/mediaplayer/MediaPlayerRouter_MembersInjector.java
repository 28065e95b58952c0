/*
 * Sets the mediaPlayerActivity field on an existing MediaPlayerRouter. The activity is read from
 * the provider when injectMembers runs, and MediaPlayerRouter_Factory.get calls the same static
 * method, so both paths write the field identically.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerRouter_MembersInjector implements MembersInjector<MediaPlayerRouter> {
  private final Provider<MediaPlayerActivity> mediaPlayerActivityProvider;

  public MediaPlayerRouter_MembersInjector(
      Provider<MediaPlayerActivity> mediaPlayerActivityProvider) {
    this.mediaPlayerActivityProvider = mediaPlayerActivityProvider;
  }

  public static MembersInjector<MediaPlayerRouter> create(
      Provider<MediaPlayerActivity> mediaPlayerActivityProvider) {
    return new MediaPlayerRouter_MembersInjector(mediaPlayerActivityProvider);
  }

  @Override
  public void injectMembers(MediaPlayerRouter instance) {
    injectMediaPlayerActivity(instance, mediaPlayerActivityProvider.get());
  }

  public static void injectMediaPlayerActivity(
      MediaPlayerRouter instance, MediaPlayerActivity mediaPlayerActivity) {
    // Direct field write, so the field must stay non-private within this package.
    instance.mediaPlayerActivity = mediaPlayerActivity;
  }
}
