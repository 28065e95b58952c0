/*
 * Writes eight dependencies into an existing SplashPresenter. injectMembers resolves each stored
 * provider and routes the value to one static setter per field. SplashPresenter_Factory calls
 * those same setters after constructing a presenter, so both paths fill fields identically. Each
 * setter is a direct field assignment with no null check and no guard against overwriting.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import com.brideria.nesnplayer.providers.PermissionsProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<SplashContract.Interactor> interactorProvider;

  private final Provider<SplashContract.Router> routerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  /**
   * Only keeps the eight provider references; no dependency is created until injectMembers runs.
   */
  public SplashPresenter_MembersInjector(Provider<SplashContract.View> viewProvider,
      Provider<SplashContract.Interactor> interactorProvider,
      Provider<SplashContract.Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<StringProvider> stringProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringProvider = stringProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SplashContract.View> viewProvider,
      Provider<SplashContract.Interactor> interactorProvider,
      Provider<SplashContract.Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<StringProvider> stringProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    return new SplashPresenter_MembersInjector(viewProvider, interactorProvider, routerProvider, schedulerProvider, preferencesProvider, stringProvider, errorHandlerProvider, permissionsProvider);
  }

  /**
   * Calls get on every provider each time it runs, in a fixed order from view to permissions.
   * Unlike the factory path, the instance already exists outside this method. A provider that
   * throws midway therefore leaves the caller holding a presenter with only the earlier fields
   * replaced.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectView(instance, viewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPermissionsProvider(instance, permissionsProvider.get());
  }

  /**
   * Assignment from the same package, so SplashPresenter's view field must stay non-private for
   * this to compile; a second call simply replaces the earlier view.
   */
  public static void injectView(SplashPresenter instance, SplashContract.View view) {
    instance.view = view;
  }

  public static void injectInteractor(SplashPresenter instance,
      SplashContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  /**
   * The router stored here is whatever the bound provider returned, including null.
   */
  public static void injectRouter(SplashPresenter instance, SplashContract.Router router) {
    instance.router = router;
  }

  public static void injectSchedulerProvider(SplashPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectPreferencesProvider(SplashPresenter instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  public static void injectStringProvider(SplashPresenter instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectErrorHandler(SplashPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * This is last in the injection order, so it is set only after all seven other providers have
   * returned without throwing.
   */
  public static void injectPermissionsProvider(SplashPresenter instance,
      PermissionsProvider permissionsProvider) {
    instance.permissionsProvider = permissionsProvider;
  }
}
