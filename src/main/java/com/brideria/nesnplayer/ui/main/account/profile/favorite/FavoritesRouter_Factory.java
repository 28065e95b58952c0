/*
 * Supplies a new FavoritesRouter per get call, built with the no-argument constructor and then
 * given its favorites activity through FavoritesRouter_MembersInjector's static setter.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite;

import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a generated java class
 */
public final class FavoritesRouter_Factory implements Factory<FavoritesRouter> {
  private final Provider<FavoritesActivity> favoritesActivityProvider;

  public FavoritesRouter_Factory(Provider<FavoritesActivity> favoritesActivityProvider) {
    this.favoritesActivityProvider = favoritesActivityProvider;
  }

  @Override
  public FavoritesRouter get() {
    // The router is unusable for navigation until the next line stores the activity.
    FavoritesRouter instance = new FavoritesRouter();
    FavoritesRouter_MembersInjector.injectFavoritesActivity(instance, favoritesActivityProvider.get());
    return instance;
  }

  public static FavoritesRouter_Factory create(
      Provider<FavoritesActivity> favoritesActivityProvider) {
    return new FavoritesRouter_Factory(favoritesActivityProvider);
  }

  /**
   * Returns a router whose favorites activity is not yet set, leaving injection to the caller.
   */
  public static FavoritesRouter newFavoritesRouter() {
    return new FavoritesRouter();
  }
}
