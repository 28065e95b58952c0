/*
 * Sets the six collaborator fields of a TeamStandingsPresenter that has already been built.
 * injectMembers reads each Provider once and passes the result to the matching static setter. The
 * order is interactor, view, router, main view, error handler, then scheduler provider.
 * TeamStandingsPresenter_Factory calls the same setters in the same order after it constructs a
 * presenter. Because the setters write the presenter's fields directly, those fields must stay
 * visible to this package.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamStandingsPresenter_MembersInjector implements MembersInjector<TeamStandingsPresenter> {
  private final Provider<TeamStandingsContract.Interactor> interactorProvider;

  private final Provider<TeamStandingsContract.View> viewProvider;

  private final Provider<TeamStandingsContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TeamStandingsPresenter_MembersInjector(
      Provider<TeamStandingsContract.Interactor> interactorProvider,
      Provider<TeamStandingsContract.View> viewProvider,
      Provider<TeamStandingsContract.Router> routerProvider,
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

  public static MembersInjector<TeamStandingsPresenter> create(
      Provider<TeamStandingsContract.Interactor> interactorProvider,
      Provider<TeamStandingsContract.View> viewProvider,
      Provider<TeamStandingsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TeamStandingsPresenter_MembersInjector(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(TeamStandingsPresenter instance) {
    // Every call to injectMembers queries all six providers again, so injecting the same presenter
    // twice replaces each field with whatever the providers return the second time.
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectMainView(instance, mainViewProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * None of these setters checks its argument; passing null leaves that field null.
   */
  public static void injectInteractor(TeamStandingsPresenter instance,
      TeamStandingsContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  /**
   * This setter takes the standings view contract, while injectMainView below takes
   * MainContract.MainView. The two types differ, so each setter accepts only its own.
   */
  public static void injectView(TeamStandingsPresenter instance,
      TeamStandingsContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(TeamStandingsPresenter instance,
      TeamStandingsContract.Router router) {
    instance.router = router;
  }

  public static void injectMainView(TeamStandingsPresenter instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectErrorHandler(TeamStandingsPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The argument is the SchedulerProvider object itself, not the javax.inject.Provider held in
   * this class's field of the same name.
   */
  public static void injectSchedulerProvider(TeamStandingsPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
