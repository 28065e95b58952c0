/*
 * Produces a NewsPresenter wired to its router, main view, interactor, view, scheduler provider
 * and error handler. get() first builds the presenter with its empty constructor, then passes it
 * to NewsPresenter_MembersInjector's static setters one field at a time, so the six fields are
 * plain assignments rather than constructor arguments. The returned object is complete, but while
 * get() runs the presenter exists with unset fields. Nothing in its constructor can therefore rely
 * on them.
 */
package com.brideria.nesnplayer.ui.main.news;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import com.brideria.nesnplayer.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NewsContract.Router> routerProvider;

  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<NewsContract.Interactor> interactorProvider;

  private final Provider<NewsContract.View> viewProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NewsPresenter_Factory(Provider<NewsContract.Router> routerProvider,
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

  @Override
  public NewsPresenter get() {
    // The six providers are read in a fixed order, router first and error handler last. If any
    // provider throws, get() stops before the remaining fields are set, and the partly wired
    // presenter is never returned.
    NewsPresenter instance = newNewsPresenter();
    NewsPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    NewsPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    NewsPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    NewsPresenter_MembersInjector.injectView(instance, viewProvider.get());
    NewsPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    NewsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static NewsPresenter_Factory create(Provider<NewsContract.Router> routerProvider,
      Provider<MainContract.MainView> mainViewProvider,
      Provider<NewsContract.Interactor> interactorProvider,
      Provider<NewsContract.View> viewProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NewsPresenter_Factory(routerProvider, mainViewProvider, interactorProvider, viewProvider, schedulerProvider, errorHandlerProvider);
  }

  /**
   * Returns a bare presenter with every injected field still unset; it is usable only after all
   * six setters have run on it.
   */
  public static NewsPresenter newNewsPresenter() {
    return new NewsPresenter();
  }
}
