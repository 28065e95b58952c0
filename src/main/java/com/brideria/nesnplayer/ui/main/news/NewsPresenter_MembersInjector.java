/*
 * Assigns the six collaborator fields of an existing NewsPresenter from providers held by this
 * injector. injectMembers reads each provider once and passes the value to a dedicated static
 * setter. NewsPresenter_Factory uses the same setters after it constructs a presenter, so the
 * field wiring lives in one place. Because the fields are written from outside the class after
 * construction, they must be accessible from this package and cannot be final.
 */
package com.brideria.nesnplayer.ui.main.news;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<NewsContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<NewsContract.Interactor> interactorProvider;

  private final Provider<NewsContract.View> viewProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NewsPresenter_MembersInjector(Provider<NewsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<NewsContract.Interactor> interactorProvider,
      Provider<NewsContract.View> viewProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.routerProvider = routerProvider;
    this.mainViewProvider = mainViewProvider;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<NewsPresenter> create(Provider<NewsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<NewsContract.Interactor> interactorProvider,
      Provider<NewsContract.View> viewProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NewsPresenter_MembersInjector(routerProvider, mainViewProvider, interactorProvider, viewProvider, schedulerProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // Each value is fetched just before its setter runs. Calling injectMembers twice replaces all
    // six fields with whatever the providers return the second time.
    injectRouter(instance, routerProvider.get());
    injectMainView(instance, mainViewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectView(instance, viewProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static, so the factory can reuse it without an injector instance. A null argument is stored
   * unchanged.
   */
  public static void injectRouter(NewsPresenter instance, NewsContract.Router router) {
    instance.router = router;
  }

  public static void injectMainView(NewsPresenter instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectInteractor(NewsPresenter instance, NewsContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  /**
   * view holds the news view contract, while mainView, set above, holds the main screen's view
   * contract. The two are filled from separate providers.
   */
  public static void injectView(NewsPresenter instance, NewsContract.View view) {
    instance.view = view;
  }

  public static void injectSchedulerProvider(NewsPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectErrorHandler(NewsPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
