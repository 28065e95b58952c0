/*
 * Sets the two dependency fields of an existing NonPremiumMvpdInteractor from stored providers.
 * NonPremiumMvpdInteractor_Factory also calls the static inject helpers, so both paths write the
 * fields the same way.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NonPremiumMvpdInteractor_MembersInjector implements MembersInjector<NonPremiumMvpdInteractor> {
  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  public NonPremiumMvpdInteractor_MembersInjector(
      Provider<List<TvProvider>> tvProviderListProvider, Provider<VideoAuth> videoAuthProvider) {
    this.tvProviderListProvider = tvProviderListProvider;
    this.videoAuthProvider = videoAuthProvider;
  }

  public static MembersInjector<NonPremiumMvpdInteractor> create(
      Provider<List<TvProvider>> tvProviderListProvider, Provider<VideoAuth> videoAuthProvider) {
    return new NonPremiumMvpdInteractor_MembersInjector(tvProviderListProvider, videoAuthProvider);
  }

  @Override
  public void injectMembers(NonPremiumMvpdInteractor instance) {
    // The list is fetched and assigned before VideoAuth. If the second get throws, the list stays
    // written while videoAuth keeps its previous value.
    injectTvProviderList(instance, tvProviderListProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
  }

  public static void injectTvProviderList(NonPremiumMvpdInteractor instance,
      List<TvProvider> tvProviderList) {
    // The list reference itself is stored, so later changes made through that same list are
    // visible to the interactor.
    instance.tvProviderList = tvProviderList;
  }

  public static void injectVideoAuth(NonPremiumMvpdInteractor instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }
}
