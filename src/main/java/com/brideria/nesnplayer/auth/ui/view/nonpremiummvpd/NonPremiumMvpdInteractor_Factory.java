/*
 * Builds NonPremiumMvpdInteractor objects for Dagger. get constructs one with the no-argument
 * constructor, then sets its TV provider list and VideoAuth through the static helpers of
 * NonPremiumMvpdInteractor_MembersInjector.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class NonPremiumMvpdInteractor_Factory implements Factory<NonPremiumMvpdInteractor> {
  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  public NonPremiumMvpdInteractor_Factory(Provider<List<TvProvider>> tvProviderListProvider,
      Provider<VideoAuth> videoAuthProvider) {
    this.tvProviderListProvider = tvProviderListProvider;
    this.videoAuthProvider = videoAuthProvider;
  }

  @Override
  public NonPremiumMvpdInteractor get() {
    // Each get call yields a new interactor and asks both providers again. Whether the list or
    // VideoAuth is shared between interactors depends on how those providers are bound.
    NonPremiumMvpdInteractor instance = new NonPremiumMvpdInteractor();
    NonPremiumMvpdInteractor_MembersInjector.injectTvProviderList(instance, tvProviderListProvider.get());
    NonPremiumMvpdInteractor_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    return instance;
  }

  public static NonPremiumMvpdInteractor_Factory create(
      Provider<List<TvProvider>> tvProviderListProvider, Provider<VideoAuth> videoAuthProvider) {
    return new NonPremiumMvpdInteractor_Factory(tvProviderListProvider, videoAuthProvider);
  }

  /**
   * Returns an interactor with neither field set here, so callers must inject it before use.
   */
  public static NonPremiumMvpdInteractor newNonPremiumMvpdInteractor() {
    return new NonPremiumMvpdInteractor();
  }
}
