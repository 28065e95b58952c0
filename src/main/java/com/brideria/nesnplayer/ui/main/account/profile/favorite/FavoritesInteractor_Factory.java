/*
 * Builds a new FavoritesInteractor on each get call, using the no-argument constructor and then
 * field assignment for the favorites activity and the WatchPurgeApi. The assignment steps come
 * from FavoritesInteractor_MembersInjector's static setters, so construction and later injection
 * set the same fields the same way.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite;

import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi;
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a generated java class
 */
public final class FavoritesInteractor_Factory implements Factory<FavoritesInteractor> {
  private final Provider<FavoritesActivity> favoritesActivityProvider;

  private final Provider<WatchPurgeApi> watchCachePurgeProvider;

  public FavoritesInteractor_Factory(Provider<FavoritesActivity> favoritesActivityProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider) {
    this.favoritesActivityProvider = favoritesActivityProvider;
    this.watchCachePurgeProvider = watchCachePurgeProvider;
  }

  @Override
  public FavoritesInteractor get() {
    // No constructor arguments: both dependencies arrive afterwards, so the instance is incomplete
    // until the two setters below have run.
    FavoritesInteractor instance = new FavoritesInteractor();
    FavoritesInteractor_MembersInjector.injectFavoritesActivity(instance, favoritesActivityProvider.get());
    FavoritesInteractor_MembersInjector.injectWatchCachePurge(instance, watchCachePurgeProvider.get());
    return instance;
  }

  public static FavoritesInteractor_Factory create(
      Provider<FavoritesActivity> favoritesActivityProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider) {
    return new FavoritesInteractor_Factory(favoritesActivityProvider, watchCachePurgeProvider);
  }

  /**
   * Returns an instance with neither field set; the caller must fill them, for example through the
   * MembersInjector's static methods.
   */
  public static FavoritesInteractor newFavoritesInteractor() {
    return new FavoritesInteractor();
  }
}
