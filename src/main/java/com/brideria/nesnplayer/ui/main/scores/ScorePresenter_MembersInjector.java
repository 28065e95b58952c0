/*
 * Fills the six collaborator fields of a ScorePresenter that has already been constructed.
 * injectMembers reads one value from each stored provider and writes it with the matching static
 * setter. ScorePresenter_Factory calls the same setters right after creating an instance, so both
 * paths set the same fields in the same order: interactor, view, router, main view, error handler,
 * scheduler provider.
 */
package com.brideria.nesnplayer.ui.main.scores;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorePresenter_MembersInjector implements MembersInjector<ScorePresenter> {
  private final Provider<ScoreContract.Interactor> interactorProvider;

  private final Provider<ScoreContract.View> viewProvider;

  private final Provider<ScoreContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only keeps the six providers. None is invoked or checked for null until injectMembers runs.
   */
  public ScorePresenter_MembersInjector(Provider<ScoreContract.Interactor> interactorProvider,
      Provider<ScoreContract.View> viewProvider,
      Provider<ScoreContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.mainViewProvider = mainViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ScorePresenter> create(Provider<ScoreContract.Interactor> interactorProvider,
      Provider<ScoreContract.View> viewProvider, Provider<ScoreContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ScorePresenter_MembersInjector(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Calling this twice on one presenter replaces all six fields with new results from the
   * providers. It does not skip fields that are already set.
   */
  @Override
  public void injectMembers(ScorePresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectMainView(instance, mainViewProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * Each static setter below is a plain field assignment, with no null check and no guard against
   * overwriting. The target fields must therefore be visible within this package.
   */
  public static void injectInteractor(ScorePresenter instance,
      ScoreContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectView(ScorePresenter instance, ScoreContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(ScorePresenter instance, ScoreContract.Router router) {
    instance.router = router;
  }

  public static void injectMainView(ScorePresenter instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectErrorHandler(ScorePresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Can be called on its own to replace just the scheduler field, leaving the other five as they
   * are.
   */
  public static void injectSchedulerProvider(ScorePresenter instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
