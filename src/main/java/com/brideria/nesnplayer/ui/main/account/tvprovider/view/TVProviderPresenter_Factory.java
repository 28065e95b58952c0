/*
 * Builds TVProviderPresenter objects by constructing each one bare, then setting its view,
 * interactor and router fields through TVProviderPresenter_MembersInjector. The providers are
 * called in view, interactor, router order, which differs from ManageTVProviderPresenter_Factory
 * where the router comes before the interactor. Each get() returns a new presenter.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVProviderPresenter_Factory implements Factory<TVProviderPresenter> {
  private final Provider<TVProviderContract.View> viewProvider;

  private final Provider<TVProviderContract.Interactor> interactorProvider;

  private final Provider<TVProviderContract.Router> routerProvider;

  public TVProviderPresenter_Factory(Provider<TVProviderContract.View> viewProvider,
      Provider<TVProviderContract.Interactor> interactorProvider,
      Provider<TVProviderContract.Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * All three fields are set only after the constructor returns, so they are null inside it. An
   * exception from any provider means no presenter is returned.
   */
  @Override
  public TVProviderPresenter get() {
    TVProviderPresenter instance = new TVProviderPresenter();
    TVProviderPresenter_MembersInjector.injectView(instance, viewProvider.get());
    TVProviderPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    TVProviderPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static TVProviderPresenter_Factory create(Provider<TVProviderContract.View> viewProvider,
      Provider<TVProviderContract.Interactor> interactorProvider,
      Provider<TVProviderContract.Router> routerProvider) {
    return new TVProviderPresenter_Factory(viewProvider, interactorProvider, routerProvider);
  }

  /**
   * Returns a presenter with view, interactor and router all unset. The caller must inject them
   * before use.
   */
  public static TVProviderPresenter newTVProviderPresenter() {
    return new TVProviderPresenter();
  }
}
