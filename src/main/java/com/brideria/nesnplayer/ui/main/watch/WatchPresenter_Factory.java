/*
 * Builds WatchPresenter objects wired to eleven dependencies. get() creates a presenter through
 * newWatchPresenter, then passes one value from each stored provider to the matching static helper
 * of WatchPresenter_MembersInjector, in the order the fields are listed. Every get() call yields a
 * new presenter and calls get() on all eleven providers again. Besides its own view, interactor
 * and router, the presenter receives the main screen's view, interactor, presenter and activity,
 * plus error handling, schedulers, preferences and the user model repository.
 */
package com.brideria.nesnplayer.ui.main.watch;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.error.ErrorHandler;
import app.user.repository.UserModelRepo;
import com.brideria.nesnplayer.ui.main.MainActivity;
import com.brideria.nesnplayer.ui.main.MainContract;
import com.brideria.nesnplayer.ui.main.MainInteractor;
import com.brideria.nesnplayer.ui.main.MainPresenter;
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchPresenter_Factory implements Factory<WatchPresenter> {
  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<WatchContract.Interactor> interactorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  /**
   * Two view providers coexist: this one supplies the WatchContract.View, while mainViewProvider
   * supplies the MainContract.MainView; they are distinct types and go to separate inject helpers.
   */
  private final Provider<WatchContract.View> viewProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<WatchContract.Router> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<UserModelRepo> userModelRepoProvider;

  /**
   * Stores the providers without calling them; create passes its arguments positionally, so its
   * parameter order must match this constructor.
   */
  public WatchPresenter_Factory(Provider<MainContract.MainView> mainViewProvider,
      Provider<WatchContract.Interactor> interactorProvider,
      Provider<MainInteractor> mainInteractorProvider, Provider<WatchContract.View> viewProvider,
      Provider<MainPresenter> mainPresenterProvider, Provider<WatchContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserModelRepo> userModelRepoProvider) {
    this.mainViewProvider = mainViewProvider;
    this.interactorProvider = interactorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.viewProvider = viewProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.preferencesProvider = preferencesProvider;
    this.userModelRepoProvider = userModelRepoProvider;
  }

  @Override
  public WatchPresenter get() {
    // The presenter starts with no dependencies; each line below fills one, and a provider that
    // throws aborts get() before the presenter is returned.
    WatchPresenter instance = newWatchPresenter();
    WatchPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    WatchPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    WatchPresenter_MembersInjector.injectMainInteractor(instance, mainInteractorProvider.get());
    WatchPresenter_MembersInjector.injectView(instance, viewProvider.get());
    WatchPresenter_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
    WatchPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    WatchPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WatchPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // MainActivity comes from its own provider, typed as the concrete activity rather than a
    // contract interface like mainViewProvider.
    WatchPresenter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    WatchPresenter_MembersInjector.injectPreferencesProvider(instance, preferencesProvider.get());
    WatchPresenter_MembersInjector.injectUserModelRepo(instance, userModelRepoProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same eleven providers in the same order.
   */
  public static WatchPresenter_Factory create(Provider<MainContract.MainView> mainViewProvider,
      Provider<WatchContract.Interactor> interactorProvider,
      Provider<MainInteractor> mainInteractorProvider, Provider<WatchContract.View> viewProvider,
      Provider<MainPresenter> mainPresenterProvider, Provider<WatchContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserModelRepo> userModelRepoProvider) {
    return new WatchPresenter_Factory(mainViewProvider, interactorProvider, mainInteractorProvider, viewProvider, mainPresenterProvider, routerProvider, errorHandlerProvider, schedulerProvider, mainActivityProvider, preferencesProvider, userModelRepoProvider);
  }

  /**
   * Returns a presenter with nothing injected; get() relies on it so that construction and field
   * setup stay separate steps.
   */
  public static WatchPresenter newWatchPresenter() {
    return new WatchPresenter();
  }
}
