/*
 * Builds TeamScorePresenter objects: get() calls the no-argument constructor, then fills six
 * fields through TeamScorePresenter_MembersInjector's static setters, taking one value from each
 * Provider. Besides the interactor, view, router and main view that ScoreTeamPresenter_Factory
 * also supplies, this presenter receives an ErrorHandler and a SchedulerProvider. The Providers
 * are stored when the factory is built and are queried only inside get(), so creating the factory
 * resolves no dependency.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamScorePresenter_Factory implements Factory<TeamScorePresenter> {
  private final Provider<TeamScoreContract.Interactor> interactorProvider;

  private final Provider<TeamScoreContract.View> viewProvider;

  private final Provider<TeamScoreContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TeamScorePresenter_Factory(Provider<TeamScoreContract.Interactor> interactorProvider,
      Provider<TeamScoreContract.View> viewProvider,
      Provider<TeamScoreContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.mainViewProvider = mainViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new presenter per call; every Provider.get() runs before the return, so if one
   * throws, the caller never receives a partly filled presenter.
   */
  @Override
  public TeamScorePresenter get() {
    TeamScorePresenter instance = newTeamScorePresenter();
    TeamScorePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    TeamScorePresenter_MembersInjector.injectView(instance, viewProvider.get());
    TeamScorePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    TeamScorePresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    TeamScorePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TeamScorePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static TeamScorePresenter_Factory create(
      Provider<TeamScoreContract.Interactor> interactorProvider,
      Provider<TeamScoreContract.View> viewProvider,
      Provider<TeamScoreContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TeamScorePresenter_Factory(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Constructs without injecting; all six fields stay unset until the setters are applied.
   */
  public static TeamScorePresenter newTeamScorePresenter() {
    return new TeamScorePresenter();
  }
}
