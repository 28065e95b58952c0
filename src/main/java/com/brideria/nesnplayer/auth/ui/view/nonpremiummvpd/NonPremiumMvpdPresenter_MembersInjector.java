/*
 * Injects the view, interactor and router into a NonPremiumMvpdPresenter that has already been
 * built. The providers are kept from construction, and injectMembers reads each one once per call.
 * It then delegates to the static setters, which NonPremiumMvpdPresenter_Factory also calls, so
 * both routes fill the same fields in the same order.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonPremiumMvpdPresenter_MembersInjector implements MembersInjector<NonPremiumMvpdPresenter> {
  private final Provider<NonPremiumMvpdContract.View> viewProvider;

  private final Provider<NonPremiumMvpdContract.Interactor> interactorProvider;

  private final Provider<NonPremiumMvpdContract.Router> routerProvider;

  public NonPremiumMvpdPresenter_MembersInjector(
      Provider<NonPremiumMvpdContract.View> viewProvider,
      Provider<NonPremiumMvpdContract.Interactor> interactorProvider,
      Provider<NonPremiumMvpdContract.Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<NonPremiumMvpdPresenter> create(
      Provider<NonPremiumMvpdContract.View> viewProvider,
      Provider<NonPremiumMvpdContract.Interactor> interactorProvider,
      Provider<NonPremiumMvpdContract.Router> routerProvider) {
    return new NonPremiumMvpdPresenter_MembersInjector(viewProvider, interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(NonPremiumMvpdPresenter instance) {
    // The order is view, interactor, router. A failing get leaves the remaining fields untouched,
    // so a partly injected presenter is possible.
    injectView(instance, viewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectView(NonPremiumMvpdPresenter instance,
      NonPremiumMvpdContract.View view) {
    // This is a plain assignment with no check. Repeated injection replaces the earlier value, and
    // null is stored unchanged.
    instance.view = view;
  }

  public static void injectInteractor(NonPremiumMvpdPresenter instance,
      NonPremiumMvpdContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(NonPremiumMvpdPresenter instance,
      NonPremiumMvpdContract.Router router) {
    instance.router = router;
  }
}
