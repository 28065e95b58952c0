/*
 * Builds TVProviderInteractor objects and sets each one's videoAuth field from a VideoAuth
 * provider, through TVProviderInteractor_MembersInjector.injectVideoAuth. Each get() yields a new
 * interactor, but whether they share one VideoAuth depends on how that provider is bound.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import com.brideria.nesnplayer.auth.VideoAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVProviderInteractor_Factory implements Factory<TVProviderInteractor> {
  private final Provider<VideoAuth> videoAuthProvider;

  public TVProviderInteractor_Factory(Provider<VideoAuth> videoAuthProvider) {
    this.videoAuthProvider = videoAuthProvider;
  }

  @Override
  public TVProviderInteractor get() {
    TVProviderInteractor instance = new TVProviderInteractor();
    TVProviderInteractor_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    return instance;
  }

  public static TVProviderInteractor_Factory create(Provider<VideoAuth> videoAuthProvider) {
    return new TVProviderInteractor_Factory(videoAuthProvider);
  }

  /**
   * Returns an interactor with videoAuth unset. It stays null until it is injected.
   */
  public static TVProviderInteractor newTVProviderInteractor() {
    return new TVProviderInteractor();
  }
}
