/*
 * Sets the five injected fields of an existing FavoritesPresenter: its contract interactor and
 * router, a scheduler provider, an error handler and a preferences store. Each field has a
 * Provider held from construction and a public static setter. injectMembers reads every provider
 * once and passes the value to the matching setter. FavoritesPresenter_Factory calls the same
 * static setters after constructing a presenter, so changing how a field is assigned here changes
 * both paths.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is a generated java class
 */
public final class FavoritesPresenter_MembersInjector implements MembersInjector<FavoritesPresenter> {
  /**
   * Each of these five providers pairs with one setter below; adding a presenter field needs a new
   * provider, a constructor and create parameter, and a line in injectMembers.
   */
  private final Provider<FavoritesContract.Interactor> interactorProvider;

  private final Provider<FavoritesContract.Router> routerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  public FavoritesPresenter_MembersInjector(Provider<FavoritesContract.Interactor> interactorProvider,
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

  public static MembersInjector<FavoritesPresenter> create(
      Provider<FavoritesContract.Interactor> interactorProvider,
      Provider<FavoritesContract.Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    return new FavoritesPresenter_MembersInjector(interactorProvider, routerProvider, schedulerProvider, errorHandlerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(FavoritesPresenter instance) {
    // Fields are filled in a fixed order, but no setter reads another field, so the order only
    // decides which provider is asked first.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
  }

  public static void injectInteractor(FavoritesPresenter instance,
      FavoritesContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(FavoritesPresenter instance, FavoritesContract.Router router) {
    instance.router = router;
  }

  /**
   * Plain assignments with no null check; calling one alone leaves the other four fields as they
   * were.
   */
  public static void injectSchedulerProvider(FavoritesPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectErrorHandler(FavoritesPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPreferencesProvider(FavoritesPresenter instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }
}
