/*
 * Builds a ScorePresenter with its no-argument constructor, then fills its six collaborators
 * (interactor, view, router, main view, error handler and scheduler provider) using
 * ScorePresenter_MembersInjector's static setters. The constructor only keeps the providers. Each
 * get call asks every one of them for a value, so whether presenters share a view or interactor is
 * up to what those providers return.
 */
package com.brideria.nesnplayer.ui.main.scores;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorePresenter_Factory implements Factory<ScorePresenter> {
  private final Provider<ScoreContract.Interactor> interactorProvider;

  private final Provider<ScoreContract.View> viewProvider;

  private final Provider<ScoreContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ScorePresenter_Factory(Provider<ScoreContract.Interactor> interactorProvider,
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

  /**
   * The six fields are set in declaration order after construction, so code in the ScorePresenter
   * constructor sees them all unset. A null from any provider is stored as it is.
   */
  @Override
  public ScorePresenter get() {
    ScorePresenter instance = newScorePresenter();
    ScorePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    ScorePresenter_MembersInjector.injectView(instance, viewProvider.get());
    ScorePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    ScorePresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    ScorePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ScorePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor. It calls no provider, so a null
   * provider throws only when get runs.
   */
  public static ScorePresenter_Factory create(
      Provider<ScoreContract.Interactor> interactorProvider,
      Provider<ScoreContract.View> viewProvider, Provider<ScoreContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ScorePresenter_Factory(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  public static ScorePresenter newScorePresenter() {
    return new ScorePresenter();
  }
}
