/*
 * Builds AuthenticationPresenter objects. get calls the no-argument constructor and then fills the
 * presenter's seven fields one by one through AuthenticationPresenter_MembersInjector's static
 * setters. Each get makes a new presenter and asks each of the seven providers for a value again.
 * The fields are set after construction rather than passed to it, so the presenter's constructor
 * runs before any of them is assigned and cannot use them.
 */
package com.brideria.nesnplayer.ui.authentication.authentication;

import com.brideria.nesnplayer.providers.PermissionsProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final Provider<AuthenticationContract.Interactor> interactorProvider;

  private final Provider<AuthenticationContract.View> viewProvider;

  private final Provider<AuthenticationContract.Router> routerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  public AuthenticationPresenter_Factory(
      Provider<AuthenticationContract.Interactor> interactorProvider,
      Provider<AuthenticationContract.View> viewProvider,
      Provider<AuthenticationContract.Router> routerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    // The instance at this point has every injected field still unset. The seven setters below
    // must all run before the presenter is returned and used.
    AuthenticationPresenter instance = newAuthenticationPresenter();
    AuthenticationPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    AuthenticationPresenter_MembersInjector.injectView(instance, viewProvider.get());
    AuthenticationPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    AuthenticationPresenter_MembersInjector.injectPreferencesProvider(instance, preferencesProvider.get());
    AuthenticationPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AuthenticationPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    AuthenticationPresenter_MembersInjector.injectPermissionsProvider(instance, permissionsProvider.get());
    // The setters run in the same order as in
    // AuthenticationPresenter_MembersInjector.injectMembers, so both ways of building a presenter
    // give the same result.
    return instance;
  }

  /**
   * create does the same as calling the constructor. The seven providers must be passed in this
   * exact order, because they are matched by position and several share the same generic shape.
   */
  public static AuthenticationPresenter_Factory create(
      Provider<AuthenticationContract.Interactor> interactorProvider,
      Provider<AuthenticationContract.View> viewProvider,
      Provider<AuthenticationContract.Router> routerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    return new AuthenticationPresenter_Factory(interactorProvider, viewProvider, routerProvider, preferencesProvider, errorHandlerProvider, schedulerProvider, permissionsProvider);
  }

  /**
   * Returns a bare presenter with no fields set, which suits only callers that inject the fields
   * themselves afterwards.
   */
  public static AuthenticationPresenter newAuthenticationPresenter() {
    return new AuthenticationPresenter();
  }
}
