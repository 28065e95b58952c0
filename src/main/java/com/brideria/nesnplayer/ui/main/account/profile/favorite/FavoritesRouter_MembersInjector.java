/*
 * Gives an existing FavoritesRouter its favorites activity, read from a Provider held since
 * construction; the public static setter is also what FavoritesRouter_Factory uses after creating
 * a router.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite;

import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is a generated java class
 */
public final class FavoritesRouter_MembersInjector implements MembersInjector<FavoritesRouter> {
  private final Provider<FavoritesActivity> favoritesActivityProvider;

  public FavoritesRouter_MembersInjector(Provider<FavoritesActivity> favoritesActivityProvider) {
    this.favoritesActivityProvider = favoritesActivityProvider;
  }

  public static MembersInjector<FavoritesRouter> create(
      Provider<FavoritesActivity> favoritesActivityProvider) {
    return new FavoritesRouter_MembersInjector(favoritesActivityProvider);
  }

  @Override
  public void injectMembers(FavoritesRouter instance) {
    // The provider is read on every call, so injecting two routers asks it twice; whether both get
    // the same activity depends on the provider.
    injectFavoritesActivity(instance, favoritesActivityProvider.get());
  }

  public static void injectFavoritesActivity(FavoritesRouter instance,
      FavoritesActivity favoritesActivity) {
    instance.favoritesActivity = favoritesActivity;
  }
}
