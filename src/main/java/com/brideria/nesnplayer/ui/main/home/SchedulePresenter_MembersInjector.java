/*
 * Fills the six dependency fields of a SchedulePresenter that already exists: injectMembers takes
 * one value from each stored Provider and passes it to the matching static setter, which writes it
 * straight into the presenter's field. The constructor and create only store the providers, so
 * nothing is fetched until injectMembers runs. The fields are set in a fixed order: main view,
 * interactor, view, router, error handler, then scheduler provider. The static setters also work
 * on their own, so other code can set a single field without going through the providers.
 */
package com.brideria.nesnplayer.ui.main.home;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  /**
   * One provider per presenter field; each is asked for a value on every injectMembers call, so
   * whether presenters share an object depends on how that provider is bound.
   */
  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ScheduleContract.Interactor> interactorProvider;

  private final Provider<ScheduleContract.View> viewProvider;

  private final Provider<ScheduleContract.Router> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SchedulePresenter_MembersInjector(
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ScheduleContract.Interactor> interactorProvider,
      Provider<ScheduleContract.View> viewProvider,
      Provider<ScheduleContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.mainViewProvider = mainViewProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<SchedulePresenter> create(
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ScheduleContract.Interactor> interactorProvider,
      Provider<ScheduleContract.View> viewProvider,
      Provider<ScheduleContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SchedulePresenter_MembersInjector(
        mainViewProvider,
        interactorProvider,
        viewProvider,
        routerProvider,
        errorHandlerProvider,
        schedulerProvider);
  }

  /**
   * Every call queries all six providers again and overwrites the fields. If one get() throws, the
   * fields already written stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(SchedulePresenter instance) {
    injectMainView(instance, mainViewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * These setters write package-visible fields directly and check nothing, so a null argument is
   * stored as is and the presenter's fields must stay reachable from this package.
   */
  public static void injectMainView(SchedulePresenter instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectInteractor(
      SchedulePresenter instance, ScheduleContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectView(SchedulePresenter instance, ScheduleContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(SchedulePresenter instance, ScheduleContract.Router router) {
    instance.router = router;
  }

  public static void injectErrorHandler(SchedulePresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSchedulerProvider(
      SchedulePresenter instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
