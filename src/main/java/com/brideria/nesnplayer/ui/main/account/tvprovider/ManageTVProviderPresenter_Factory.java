/*
 * Builds ManageTVProviderPresenter objects. It constructs each presenter with its no-argument
 * constructor, then sets the view, router and interactor fields through the static helpers of
 * ManageTVProviderPresenter_MembersInjector. Each get() returns a new presenter and calls each of
 * the three providers once, in view, router, interactor order. newManageTVProviderPresenter gives
 * a presenter with none of these fields set.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageTVProviderPresenter_Factory implements Factory<ManageTVProviderPresenter> {
  private final Provider<ManageTVProviderContract.View> mainViewProvider;

  private final Provider<ManageTVProviderContract.Router> routerProvider;

  private final Provider<ManageTVProviderContract.Interactor> interactorProvider;

  public ManageTVProviderPresenter_Factory(
      Provider<ManageTVProviderContract.View> mainViewProvider,
      Provider<ManageTVProviderContract.Router> routerProvider,
      Provider<ManageTVProviderContract.Interactor> interactorProvider) {
    this.mainViewProvider = mainViewProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The fields are assigned only after the constructor returns, so code in the presenter's
   * constructor sees them all as null. An exception from any provider aborts the build, and no
   * presenter is returned.
   */
  @Override
  public ManageTVProviderPresenter get() {
    ManageTVProviderPresenter instance = new ManageTVProviderPresenter();
    ManageTVProviderPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    ManageTVProviderPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    ManageTVProviderPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static ManageTVProviderPresenter_Factory create(
      Provider<ManageTVProviderContract.View> mainViewProvider,
      Provider<ManageTVProviderContract.Router> routerProvider,
      Provider<ManageTVProviderContract.Interactor> interactorProvider) {
    return new ManageTVProviderPresenter_Factory(mainViewProvider, routerProvider, interactorProvider);
  }

  /**
   * Returns a presenter whose mainView, router and interactor are all unset. The caller must
   * inject them, for example through ManageTVProviderPresenter_MembersInjector, before the
   * presenter uses them.
   */
  public static ManageTVProviderPresenter newManageTVProviderPresenter() {
    return new ManageTVProviderPresenter();
  }
}
