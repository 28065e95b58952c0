/*
 * Sets the view, interactor and router fields of an existing TVProviderPresenter.
 * TVProviderPresenter_Factory uses the static helpers on a new instance, while injectMembers pulls
 * each value from its provider at call time. Both paths assign the fields in the same order, view,
 * interactor, router.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVProviderPresenter_MembersInjector implements MembersInjector<TVProviderPresenter> {
  private final Provider<TVProviderContract.View> viewProvider;

  private final Provider<TVProviderContract.Interactor> interactorProvider;

  private final Provider<TVProviderContract.Router> routerProvider;

  public TVProviderPresenter_MembersInjector(Provider<TVProviderContract.View> viewProvider,
      Provider<TVProviderContract.Interactor> interactorProvider,
      Provider<TVProviderContract.Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TVProviderPresenter> create(
      Provider<TVProviderContract.View> viewProvider,
      Provider<TVProviderContract.Interactor> interactorProvider,
      Provider<TVProviderContract.Router> routerProvider) {
    return new TVProviderPresenter_MembersInjector(viewProvider, interactorProvider, routerProvider);
  }

  /**
   * Each call overwrites previously injected values. If a provider throws partway, fields earlier
   * in the sequence hold new values and the rest keep old ones.
   */
  @Override
  public void injectMembers(TVProviderPresenter instance) {
    injectView(instance, viewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Direct write, so view must not be private. Null is stored as given.
   */
  public static void injectView(TVProviderPresenter instance, TVProviderContract.View view) {
    instance.view = view;
  }

  /**
   * Direct write for interactor with the same visibility and null handling.
   */
  public static void injectInteractor(TVProviderPresenter instance,
      TVProviderContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Direct write for router. Any earlier router is replaced, and null is stored unchanged.
   */
  public static void injectRouter(TVProviderPresenter instance, TVProviderContract.Router router) {
    instance.router = router;
  }
}
