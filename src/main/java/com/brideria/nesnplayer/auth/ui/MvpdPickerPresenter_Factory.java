package com.brideria.nesnplayer.auth.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates an MvpdPickerPresenter and fills view, router and interactor in that order; each get()
 * makes a new presenter.
 */
public final class MvpdPickerPresenter_Factory implements Factory<MvpdPickerPresenter> {
  private final Provider<MvpdPickerContract.View> mainViewProvider;

  private final Provider<MvpdPickerContract.Router> routerProvider;

  private final Provider<MvpdPickerContract.Interactor> interactorProvider;

  public MvpdPickerPresenter_Factory(Provider<MvpdPickerContract.View> mainViewProvider,
      Provider<MvpdPickerContract.Router> routerProvider,
      Provider<MvpdPickerContract.Interactor> interactorProvider) {
    this.mainViewProvider = mainViewProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MvpdPickerPresenter get() {
    // The presenter has no collaborators until the three inject calls complete.
    MvpdPickerPresenter instance = newMvpdPickerPresenter();
    MvpdPickerPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    MvpdPickerPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    MvpdPickerPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static MvpdPickerPresenter_Factory create(
      Provider<MvpdPickerContract.View> mainViewProvider,
      Provider<MvpdPickerContract.Router> routerProvider,
      Provider<MvpdPickerContract.Interactor> interactorProvider) {
    return new MvpdPickerPresenter_Factory(mainViewProvider, routerProvider, interactorProvider);
  }

  public static MvpdPickerPresenter newMvpdPickerPresenter() {
    return new MvpdPickerPresenter();
  }
}
