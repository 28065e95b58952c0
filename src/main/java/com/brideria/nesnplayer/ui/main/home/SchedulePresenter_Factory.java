/*
 * Builds a SchedulePresenter by calling its no-argument constructor and then setting six fields
 * through SchedulePresenter_MembersInjector. These are the main view, interactor, schedule view,
 * router, error handler and scheduler provider. Each get() makes a new presenter and reads every
 * provider again in that order. newSchedulePresenter returns a presenter with none of these set.
 */
package com.brideria.nesnplayer.ui.main.home;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  /**
   * The presenter gets both the main screen's MainView and a ScheduleContract.View, each from its
   * own provider; this factory does not relate the two.
   */
  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ScheduleContract.Interactor> interactorProvider;

  private final Provider<ScheduleContract.View> viewProvider;

  private final Provider<ScheduleContract.Router> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SchedulePresenter_Factory(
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

  @Override
  public SchedulePresenter get() {
    // The presenter is created empty, so its constructor cannot use any dependency; all six fields
    // are set before get() returns it.
    SchedulePresenter instance = new SchedulePresenter();
    SchedulePresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    SchedulePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    SchedulePresenter_MembersInjector.injectView(instance, viewProvider.get());
    SchedulePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    SchedulePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // The scheduler provider is injected last, after the interactor, router and views are in
    // place.
    SchedulePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static SchedulePresenter_Factory create(
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ScheduleContract.Interactor> interactorProvider,
      Provider<ScheduleContract.View> viewProvider,
      Provider<ScheduleContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SchedulePresenter_Factory(
        mainViewProvider,
        interactorProvider,
        viewProvider,
        routerProvider,
        errorHandlerProvider,
        schedulerProvider);
  }

  /**
   * Returns a presenter with all six fields unset; a caller must inject them before use, for
   * example through SchedulePresenter_MembersInjector.
   */
  public static SchedulePresenter newSchedulePresenter() {
    return new SchedulePresenter();
  }
}
