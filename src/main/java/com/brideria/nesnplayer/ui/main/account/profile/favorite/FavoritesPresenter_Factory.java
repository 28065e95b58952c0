/*
 * Creates a fresh FavoritesPresenter on each get call and fills its five fields: interactor,
 * router, scheduler provider, error handler and preferences store. The presenter reaches the
 * interactor and router only through the FavoritesContract interfaces, so whichever
 * implementations are bound to those types get wired in here. Field assignment is delegated to
 * FavoritesPresenter_MembersInjector's static setters, which keeps one definition of how each
 * field is set.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a generated java class
 */
public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  /**
   * Typed by contract interface rather than a concrete class, so the bound implementation decides
   * what the presenter talks to.
   */
  private final Provider<FavoritesContract.Interactor> interactorProvider;

  private final Provider<FavoritesContract.Router> routerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  public FavoritesPresenter_Factory(Provider<FavoritesContract.Interactor> interactorProvider,
      Provider<FavoritesContract.Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Created empty, then each provider is read once in declaration order and its value stored; if
    // a provider throws, this half-built instance is never returned.
    FavoritesPresenter instance = new FavoritesPresenter();
    FavoritesPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    FavoritesPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    FavoritesPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    FavoritesPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FavoritesPresenter_MembersInjector.injectPreferencesProvider(instance, preferencesProvider.get());
    return instance;
  }

  public static FavoritesPresenter_Factory create(
      Provider<FavoritesContract.Interactor> interactorProvider,
      Provider<FavoritesContract.Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    return new FavoritesPresenter_Factory(interactorProvider, routerProvider, schedulerProvider, errorHandlerProvider, preferencesProvider);
  }

  /**
   * Bypasses all five providers and returns a presenter with no fields set.
   */
  public static FavoritesPresenter newFavoritesPresenter() {
    return new FavoritesPresenter();
  }
}
