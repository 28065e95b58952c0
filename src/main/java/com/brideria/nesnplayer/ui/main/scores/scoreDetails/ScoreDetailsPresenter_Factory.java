/*
 * Builds ScoreDetailsPresenter instances for Dagger. Each get() creates a presenter with the
 * no-argument constructor, then sets six collaborators (interactor, view, router, main view, error
 * handler and scheduler provider) through ScoreDetailsPresenter_MembersInjector's static helpers.
 * The providers are held, not resolved, when the factory is built, so the dependencies are looked
 * up each time a presenter is requested.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreDetailsPresenter_Factory implements Factory<ScoreDetailsPresenter> {
  private final Provider<ScoreDetailsContract.Interactor> interactorProvider;

  private final Provider<ScoreDetailsContract.View> viewProvider;

  private final Provider<ScoreDetailsContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ScoreDetailsPresenter_Factory(
      Provider<ScoreDetailsContract.Interactor> interactorProvider,
      Provider<ScoreDetailsContract.View> viewProvider,
      Provider<ScoreDetailsContract.Router> routerProvider,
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
  public ScoreDetailsPresenter get() {
    // Because construction comes first and injection after, none of the six fields is set while
    // the constructor runs; the fields are then assigned in the order below, each from a fresh
    // provider call.
    ScoreDetailsPresenter instance = new ScoreDetailsPresenter();
    ScoreDetailsPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    ScoreDetailsPresenter_MembersInjector.injectView(instance, viewProvider.get());
    ScoreDetailsPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    ScoreDetailsPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    ScoreDetailsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ScoreDetailsPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers; unlike the router factory, it returns a new
   * factory object on every call.
   */
  public static ScoreDetailsPresenter_Factory create(
      Provider<ScoreDetailsContract.Interactor> interactorProvider,
      Provider<ScoreDetailsContract.View> viewProvider,
      Provider<ScoreDetailsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ScoreDetailsPresenter_Factory(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Returns a bare presenter with all six fields unset, for callers that fill them by other means.
   */
  public static ScoreDetailsPresenter newScoreDetailsPresenter() {
    return new ScoreDetailsPresenter();
  }
}
