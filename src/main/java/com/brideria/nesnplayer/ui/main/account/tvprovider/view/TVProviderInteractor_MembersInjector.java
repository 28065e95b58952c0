/*
 * Sets the videoAuth field of a TVProviderInteractor from a VideoAuth provider.
 * TVProviderInteractor_Factory calls the static helper directly, while injectMembers does the same
 * for an existing instance, using a value drawn at call time.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import com.brideria.nesnplayer.auth.VideoAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVProviderInteractor_MembersInjector implements MembersInjector<TVProviderInteractor> {
  private final Provider<VideoAuth> videoAuthProvider;

  public TVProviderInteractor_MembersInjector(Provider<VideoAuth> videoAuthProvider) {
    this.videoAuthProvider = videoAuthProvider;
  }

  public static MembersInjector<TVProviderInteractor> create(
      Provider<VideoAuth> videoAuthProvider) {
    return new TVProviderInteractor_MembersInjector(videoAuthProvider);
  }

  /**
   * A repeated call replaces videoAuth with the provider's current result.
   */
  @Override
  public void injectMembers(TVProviderInteractor instance) {
    injectVideoAuth(instance, videoAuthProvider.get());
  }

  /**
   * Direct field write: videoAuth must be visible to this package, and null is stored unchanged.
   */
  public static void injectVideoAuth(TVProviderInteractor instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }
}
