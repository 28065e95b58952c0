/*
 * Builds NonPremiumMvpdPresenter objects for Dagger by constructing one with no arguments. It then
 * wires the presenter's view, interactor and router through the static helpers of
 * NonPremiumMvpdPresenter_MembersInjector. The presenter thus links the contract's other three
 * roles, each obtained from its own provider.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonPremiumMvpdPresenter_Factory implements Factory<NonPremiumMvpdPresenter> {
  private final Provider<NonPremiumMvpdContract.View> viewProvider;

  private final Provider<NonPremiumMvpdContract.Interactor> interactorProvider;

  private final Provider<NonPremiumMvpdContract.Router> routerProvider;

  public NonPremiumMvpdPresenter_Factory(Provider<NonPremiumMvpdContract.View> viewProvider,
      Provider<NonPremiumMvpdContract.Interactor> interactorProvider,
      Provider<NonPremiumMvpdContract.Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public NonPremiumMvpdPresenter get() {
    // The fields are set after construction, in view, interactor, router order, so the presenter's
    // constructor cannot rely on any of them.
    NonPremiumMvpdPresenter instance = new NonPremiumMvpdPresenter();
    NonPremiumMvpdPresenter_MembersInjector.injectView(instance, viewProvider.get());
    NonPremiumMvpdPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    NonPremiumMvpdPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static NonPremiumMvpdPresenter_Factory create(
      Provider<NonPremiumMvpdContract.View> viewProvider,
      Provider<NonPremiumMvpdContract.Interactor> interactorProvider,
      Provider<NonPremiumMvpdContract.Router> routerProvider) {
    return new NonPremiumMvpdPresenter_Factory(viewProvider, interactorProvider, routerProvider);
  }

  /**
   * Skips all three injections, so the returned presenter has no view, interactor or router
   * assigned here.
   */
  public static NonPremiumMvpdPresenter newNonPremiumMvpdPresenter() {
    return new NonPremiumMvpdPresenter();
  }
}
