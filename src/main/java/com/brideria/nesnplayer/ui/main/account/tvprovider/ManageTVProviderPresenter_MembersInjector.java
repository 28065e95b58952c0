/*
 * Sets the mainView, router and interactor fields on a ManageTVProviderPresenter that already
 * exists. ManageTVProviderPresenter_Factory uses only the static helpers. injectMembers serves
 * callers holding an instance and pulls each value from its provider at call time. Both paths
 * assign the same three fields in the same order, view, router, interactor, so the two stay
 * interchangeable.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTVProviderPresenter_MembersInjector implements MembersInjector<ManageTVProviderPresenter> {
  private final Provider<ManageTVProviderContract.View> mainViewProvider;

  private final Provider<ManageTVProviderContract.Router> routerProvider;

  private final Provider<ManageTVProviderContract.Interactor> interactorProvider;

  public ManageTVProviderPresenter_MembersInjector(
      Provider<ManageTVProviderContract.View> mainViewProvider,
      Provider<ManageTVProviderContract.Router> routerProvider,
      Provider<ManageTVProviderContract.Interactor> interactorProvider) {
    this.mainViewProvider = mainViewProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ManageTVProviderPresenter> create(
      Provider<ManageTVProviderContract.View> mainViewProvider,
      Provider<ManageTVProviderContract.Router> routerProvider,
      Provider<ManageTVProviderContract.Interactor> interactorProvider) {
    return new ManageTVProviderPresenter_MembersInjector(mainViewProvider, routerProvider, interactorProvider);
  }

  /**
   * Each call draws fresh values and overwrites what was set before. If a provider throws, the
   * fields assigned earlier in this call keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(ManageTVProviderPresenter instance) {
    injectMainView(instance, mainViewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * A direct field write, so mainView must not be private. Null is stored unchanged.
   */
  public static void injectMainView(ManageTVProviderPresenter instance,
      ManageTVProviderContract.View mainView) {
    instance.mainView = mainView;
  }

  /**
   * Same direct write for router. It must be visible to this package, and null is kept as given.
   */
  public static void injectRouter(ManageTVProviderPresenter instance,
      ManageTVProviderContract.Router router) {
    instance.router = router;
  }

  /**
   * Direct write for interactor under the same visibility rule and null handling as the other
   * helpers.
   */
  public static void injectInteractor(ManageTVProviderPresenter instance,
      ManageTVProviderContract.Interactor interactor) {
    instance.interactor = interactor;
  }
}
