/*
 * Writes the six collaborator fields of an existing TeamScorePresenter: interactor, view, router,
 * main view, error handler and scheduler provider. injectMembers asks each held Provider for a
 * value at call time and passes it to the matching public static setter.
 * TeamScorePresenter_Factory calls those same setters directly after constructing a presenter, so
 * both paths fill the fields in the same order. Every setter is a bare assignment to a field of
 * TeamScorePresenter, so those fields must be reachable from this package.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamScorePresenter_MembersInjector implements MembersInjector<TeamScorePresenter> {
  private final Provider<TeamScoreContract.Interactor> interactorProvider;

  private final Provider<TeamScoreContract.View> viewProvider;

  private final Provider<TeamScoreContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TeamScorePresenter_MembersInjector(
      Provider<TeamScoreContract.Interactor> interactorProvider,
      Provider<TeamScoreContract.View> viewProvider,
      Provider<TeamScoreContract.Router> routerProvider,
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

  public static MembersInjector<TeamScorePresenter> create(
      Provider<TeamScoreContract.Interactor> interactorProvider,
      Provider<TeamScoreContract.View> viewProvider,
      Provider<TeamScoreContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TeamScorePresenter_MembersInjector(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Values are not cached between calls; injecting the same presenter twice overwrites every field
   * with whatever the Providers return at that moment.
   */
  @Override
  public void injectMembers(TeamScorePresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectMainView(instance, mainViewProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectInteractor(TeamScorePresenter instance,
      TeamScoreContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectView(TeamScorePresenter instance, TeamScoreContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(TeamScorePresenter instance, TeamScoreContract.Router router) {
    instance.router = router;
  }

  /**
   * The only dependency typed from MainContract rather than TeamScoreContract.
   */
  public static void injectMainView(TeamScorePresenter instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  /**
   * Plain assignment with no null check; like the scheduler setter below, it has no counterpart in
   * the ScoreTeam presenter injector.
   */
  public static void injectErrorHandler(TeamScorePresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSchedulerProvider(TeamScorePresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
