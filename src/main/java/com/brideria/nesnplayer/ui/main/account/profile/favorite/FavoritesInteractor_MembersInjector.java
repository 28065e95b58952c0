/*
 * Sets the two fields a FavoritesInteractor needs, its favorites activity and a WatchPurgeApi, on
 * an instance created elsewhere. Providers for both are kept from construction and read once each
 * per injectMembers call. The static setters are public so that FavoritesInteractor_Factory can
 * share them after its own construction step.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite;

import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is a generated java class
 */
public final class FavoritesInteractor_MembersInjector implements MembersInjector<FavoritesInteractor> {
  private final Provider<FavoritesActivity> favoritesActivityProvider;

  /**
   * Supplies the value written to the interactor's watchCachePurge field.
   */
  private final Provider<WatchPurgeApi> watchCachePurgeProvider;

  public FavoritesInteractor_MembersInjector(
      Provider<FavoritesActivity> favoritesActivityProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider) {
    this.favoritesActivityProvider = favoritesActivityProvider;
    this.watchCachePurgeProvider = watchCachePurgeProvider;
  }

  public static MembersInjector<FavoritesInteractor> create(
      Provider<FavoritesActivity> favoritesActivityProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider) {
    return new FavoritesInteractor_MembersInjector(favoritesActivityProvider, watchCachePurgeProvider);
  }

  @Override
  public void injectMembers(FavoritesInteractor instance) {
    // Activity first, then the API; neither setter checks for null, so a null from a provider is
    // stored as is.
    injectFavoritesActivity(instance, favoritesActivityProvider.get());
    injectWatchCachePurge(instance, watchCachePurgeProvider.get());
  }

  public static void injectFavoritesActivity(FavoritesInteractor instance,
      FavoritesActivity favoritesActivity) {
    instance.favoritesActivity = favoritesActivity;
  }

  public static void injectWatchCachePurge(FavoritesInteractor instance,
      WatchPurgeApi watchCachePurge) {
    instance.watchCachePurge = watchCachePurge;
  }
}
