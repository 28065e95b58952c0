/*
 * Assigns the seven injectable fields of an AuthenticationPresenter that already exists, with one
 * static setter per field. injectMembers reads each provider once and passes the value to the
 * matching setter in declaration order. AuthenticationPresenter_Factory calls the same setters
 * directly after constructing a presenter, so both paths end with the same seven fields set.
 * Nothing is stored here apart from the providers, so injecting the same presenter twice replaces
 * every field with whatever the providers return the second time.
 */
package com.brideria.nesnplayer.ui.authentication.authentication;

import com.brideria.nesnplayer.providers.PermissionsProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationPresenter_MembersInjector implements MembersInjector<AuthenticationPresenter> {
  private final Provider<AuthenticationContract.Interactor> interactorProvider;

  private final Provider<AuthenticationContract.View> viewProvider;

  private final Provider<AuthenticationContract.Router> routerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  /**
   * Only stores the providers. No provider is queried until injectMembers runs.
   */
  public AuthenticationPresenter_MembersInjector(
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

  /**
   * create does the same as the constructor, and the arguments must keep this positional order.
   */
  public static MembersInjector<AuthenticationPresenter> create(
      Provider<AuthenticationContract.Interactor> interactorProvider,
      Provider<AuthenticationContract.View> viewProvider,
      Provider<AuthenticationContract.Router> routerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    return new AuthenticationPresenter_MembersInjector(interactorProvider, viewProvider, routerProvider, preferencesProvider, errorHandlerProvider, schedulerProvider, permissionsProvider);
  }

  /**
   * Each provider's get is called exactly once per injection. If any provider throws, the fields
   * set before it keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(AuthenticationPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectPermissionsProvider(instance, permissionsProvider.get());
  }

  /**
   * Writes the presenter's field directly, so interactor must remain non-private and reachable
   * from this package for this class to compile. A null argument is stored as it is.
   */
  public static void injectInteractor(AuthenticationPresenter instance,
      AuthenticationContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  /**
   * The view and the router each come from separate providers. The presenter is tied to whatever
   * view object the provider returns at injection time.
   */
  public static void injectView(AuthenticationPresenter instance,
      AuthenticationContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(AuthenticationPresenter instance,
      AuthenticationContract.Router router) {
    instance.router = router;
  }

  /**
   * The three helpers from here down follow the same pattern, a plain field write with no checks
   * that overwrites any earlier value.
   */
  public static void injectPreferencesProvider(AuthenticationPresenter instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  public static void injectErrorHandler(AuthenticationPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSchedulerProvider(AuthenticationPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectPermissionsProvider(AuthenticationPresenter instance,
      PermissionsProvider permissionsProvider) {
    instance.permissionsProvider = permissionsProvider;
  }
}
