/*
 * Fills the six injectable fields of an existing ScoreDetailsPresenter from Dagger providers.
 * injectMembers asks each provider for a value and passes it to a static per-field setter.
 * ScoreDetailsPresenter_Factory calls the same setters after it constructs a presenter, so both
 * paths assign the fields identically.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreDetailsPresenter_MembersInjector implements MembersInjector<ScoreDetailsPresenter> {
  private final Provider<ScoreDetailsContract.Interactor> interactorProvider;

  private final Provider<ScoreDetailsContract.View> viewProvider;

  private final Provider<ScoreDetailsContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ScoreDetailsPresenter_MembersInjector(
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

  /**
   * Wraps the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<ScoreDetailsPresenter> create(
      Provider<ScoreDetailsContract.Interactor> interactorProvider,
      Provider<ScoreDetailsContract.View> viewProvider,
      Provider<ScoreDetailsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ScoreDetailsPresenter_MembersInjector(interactorProvider, viewProvider, routerProvider, mainViewProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Fields are set in a fixed order, interactor first and scheduler provider last. If a provider
   * throws, the fields before it have already been replaced and the ones after it keep their old
   * values.
   */
  @Override
  public void injectMembers(ScoreDetailsPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectRouter(instance, routerProvider.get());
    injectMainView(instance, mainViewProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * Each static setter assigns straight to a presenter field with no check, so null values and
   * repeated calls are accepted and the last write wins.
   */
  public static void injectInteractor(ScoreDetailsPresenter instance,
      ScoreDetailsContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectView(ScoreDetailsPresenter instance, ScoreDetailsContract.View view) {
    instance.view = view;
  }

  public static void injectRouter(ScoreDetailsPresenter instance,
      ScoreDetailsContract.Router router) {
    instance.router = router;
  }

  public static void injectMainView(ScoreDetailsPresenter instance,
      MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectErrorHandler(ScoreDetailsPresenter instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The schedulerProvider field of this injector holds a Provider, while the value passed here is
   * the SchedulerProvider itself, which is what the presenter stores.
   */
  public static void injectSchedulerProvider(ScoreDetailsPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
