/*
 * Creates TeamStandingsPresenter instances. get() constructs one with the no-argument constructor
 * and then fills its six collaborator fields (interactor, view, router, main view, error handler
 * and scheduler provider) through the static setters of TeamStandingsPresenter_MembersInjector.
 * The six providers are stored once in the constructor and read again on every get(), so the
 * factory itself keeps no presenter state between calls.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamStandingsPresenter_Factory implements Factory<TeamStandingsPresenter> {
  private final Provider<TeamStandingsContract.Interactor> interactorProvider;

  private final Provider<TeamStandingsContract.View> viewProvider;

  private final Provider<TeamStandingsContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TeamStandingsPresenter_Factory(Provider<TeamStandingsContract.Interactor> interactorProvider,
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

  @Override
  public TeamStandingsPresenter get() {
    // Every get() builds a new presenter. The fields are set only after construction, so the
    // presenter's constructor cannot use any of them.
    TeamStandingsPresenter instance = newTeamStandingsPresenter();
    TeamStandingsPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    TeamStandingsPresenter_MembersInjector.injectView(instance, viewProvider.get());
    TeamStandingsPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    TeamStandingsPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    TeamStandingsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TeamStandingsPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, unlike TeamStandingsRouter_Factory.create, which hands
   * back one shared instance.
   */
  public static TeamStandingsPresenter_Factory create(
      Provider<TeamStandingsContract.Interactor> interactorProvider,
      Provider<TeamStandingsContract.View> viewProvider,
      Provider<TeamStandingsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TeamStandingsPresenter_Factory(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Returns a presenter with all six collaborator fields unset; only get() goes on to fill them.
   */
  public static TeamStandingsPresenter newTeamStandingsPresenter() {
    return new TeamStandingsPresenter();
  }
}
