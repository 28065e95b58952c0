/*
 * Sets the four dependency fields of an existing BetsPresenter: interactor, view, router and error
 * handler. injectMembers reads each provider once per call and hands the value to a static setter.
 * BetsPresenter_Factory uses the same setters, so a presenter gets the same fields whether the
 * factory builds it or this injector fills one that already exists.
 */
package com.brideria.nesnplayer.ui.main.bets;

import com.brideria.nesnplayer.services.api.error.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetsPresenter_MembersInjector implements MembersInjector<BetsPresenter> {
  private final Provider<BetsContract.Interactor> interactorProvider;

  private final Provider<BetsContract.View> viewProvider;

  private final Provider<BetsContract.Router> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public BetsPresenter_MembersInjector(
      Provider<BetsContract.Interactor> interactorProvider,
      Provider<BetsContract.View> viewProvider,
      Provider<BetsContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<BetsPresenter> create(
      Provider<BetsContract.Interactor> interactorProvider,
      Provider<BetsContract.View> viewProvider,
      Provider<BetsContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new BetsPresenter_MembersInjector(
        interactorProvider, viewProvider, routerProvider, errorHandlerProvider);
  }

  /**
   * Calling this again on the same presenter overwrites all four fields with whatever the
   * providers return at that moment; nothing checks whether a field was already set.
   */
  @Override
  public void injectMembers(BetsPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    // The view is taken from a provider, so the presenter and view are linked only if the
    // component binds the same View object that is in use.
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Each static setter assigns its argument straight to the field, null included, so these fields
   * must be reachable from this package.
   */
  public static void injectInteractor(BetsPresenter instance, BetsContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectView(BetsPresenter instance, BetsContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(BetsPresenter instance, BetsContract.Router router) {
    instance.router = router;
  }

  public static void injectErrorHandler(BetsPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
