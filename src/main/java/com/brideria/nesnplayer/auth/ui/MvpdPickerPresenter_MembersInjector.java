package com.brideria.nesnplayer.auth.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for MvpdPickerPresenter. It pulls one value from each provider per call, in view,
 * router, interactor order.
 */
public final class MvpdPickerPresenter_MembersInjector implements MembersInjector<MvpdPickerPresenter> {
  private final Provider<MvpdPickerContract.View> mainViewProvider;

  private final Provider<MvpdPickerContract.Router> routerProvider;

  private final Provider<MvpdPickerContract.Interactor> interactorProvider;

  public MvpdPickerPresenter_MembersInjector(Provider<MvpdPickerContract.View> mainViewProvider,
      Provider<MvpdPickerContract.Router> routerProvider,
      Provider<MvpdPickerContract.Interactor> interactorProvider) {
    this.mainViewProvider = mainViewProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MvpdPickerPresenter> create(
      Provider<MvpdPickerContract.View> mainViewProvider,
      Provider<MvpdPickerContract.Router> routerProvider,
      Provider<MvpdPickerContract.Interactor> interactorProvider) {
    return new MvpdPickerPresenter_MembersInjector(mainViewProvider, routerProvider, interactorProvider);
  }

  @Override
  public void injectMembers(MvpdPickerPresenter instance) {
    injectMainView(instance, mainViewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * The view, router and interactor fields are assigned directly, so they must remain non-private.
   */
  public static void injectMainView(MvpdPickerPresenter instance, MvpdPickerContract.View mainView) {
    instance.mainView = mainView;
  }

  public static void injectRouter(MvpdPickerPresenter instance, MvpdPickerContract.Router router) {
    instance.router = router;
  }

  public static void injectInteractor(MvpdPickerPresenter instance,
      MvpdPickerContract.Interactor interactor) {
    instance.interactor = interactor;
  }
}
