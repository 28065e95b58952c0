/*
 * Creates a new SplashPresenter on each get call with its no-argument constructor. It then fills
 * eight fields (view, interactor, router, scheduler, preferences, strings, error handler and
 * permissions) by calling SplashPresenter_MembersInjector's static setters with freshly resolved
 * provider values. The factory keeps its own copy of the eight providers rather than holding an
 * injector, so the two classes share only those static methods.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import com.brideria.nesnplayer.providers.PermissionsProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<SplashContract.Interactor> interactorProvider;

  private final Provider<SplashContract.Router> routerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  /**
   * Stores the providers without resolving them, so building the factory never triggers creation
   * of the view, the router or any other dependency.
   */
  public SplashPresenter_Factory(Provider<SplashContract.View> viewProvider,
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

  /**
   * Any sharing of objects across calls comes only from how the individual providers are bound.
   * Fields are written in declaration order. If a provider throws, the half-filled presenter is
   * dropped, since it is never returned.
   */
  @Override
  public SplashPresenter get() {
    SplashPresenter instance = newSplashPresenter();
    SplashPresenter_MembersInjector.injectView(instance, viewProvider.get());
    SplashPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    SplashPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    SplashPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    SplashPresenter_MembersInjector.injectPreferencesProvider(instance, preferencesProvider.get());
    SplashPresenter_MembersInjector.injectStringProvider(instance, stringProvider.get());
    SplashPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectPermissionsProvider(instance, permissionsProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor, forwarding all eight providers in order.
   */
  public static SplashPresenter_Factory create(Provider<SplashContract.View> viewProvider,
      Provider<SplashContract.Interactor> interactorProvider,
      Provider<SplashContract.Router> routerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<StringProvider> stringProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    return new SplashPresenter_Factory(viewProvider, interactorProvider, routerProvider, schedulerProvider, preferencesProvider, stringProvider, errorHandlerProvider, permissionsProvider);
  }

  /**
   * Exposed separately so a caller can get an empty presenter and fill it with the static setters
   * itself.
   */
  public static SplashPresenter newSplashPresenter() {
    return new SplashPresenter();
  }
}
