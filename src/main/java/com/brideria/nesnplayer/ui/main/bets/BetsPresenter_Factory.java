/*
 * Builds a BetsPresenter by calling its no-argument constructor and then setting four fields
 * through BetsPresenter_MembersInjector's static setters. Each get() makes a new presenter and
 * asks every provider again, in the order interactor, view, router, error handler.
 */
package com.brideria.nesnplayer.ui.main.bets;

import com.brideria.nesnplayer.services.api.error.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetsPresenter_Factory implements Factory<BetsPresenter> {
  private final Provider<BetsContract.Interactor> interactorProvider;

  private final Provider<BetsContract.View> viewProvider;

  private final Provider<BetsContract.Router> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public BetsPresenter_Factory(
      Provider<BetsContract.Interactor> interactorProvider,
      Provider<BetsContract.View> viewProvider,
      Provider<BetsContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BetsPresenter get() {
    // The presenter starts with no dependencies, so its constructor cannot use any of them; get()
    // returns it only after all four setters have run.
    BetsPresenter instance = new BetsPresenter();
    BetsPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    BetsPresenter_MembersInjector.injectView(instance, viewProvider.get());
    BetsPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BetsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static BetsPresenter_Factory create(
      Provider<BetsContract.Interactor> interactorProvider,
      Provider<BetsContract.View> viewProvider,
      Provider<BetsContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Only stores the providers; no provider is asked for a value until get() is called.
    return new BetsPresenter_Factory(
        interactorProvider, viewProvider, routerProvider, errorHandlerProvider);
  }

  /**
   * Returns a presenter with none of the four fields set; a caller using this must fill them
   * itself, for example with BetsPresenter_MembersInjector.
   */
  public static BetsPresenter newBetsPresenter() {
    return new BetsPresenter();
  }
}
