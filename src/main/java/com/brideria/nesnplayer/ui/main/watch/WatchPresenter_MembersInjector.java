/*
 * Fills the eleven dependency fields of a WatchPresenter from javax.inject providers. The
 * constructor, or the equivalent static create, only keeps the provider references, and nothing is
 * resolved until injectMembers runs. injectMembers calls get on each provider once and hands the
 * value to the matching static inject method. Those static methods each write one field directly,
 * so code that builds a WatchPresenter itself can set single fields without an injector instance.
 * Values pass through unchecked, so a null from a provider lands in the field as null.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchPresenter_MembersInjector implements MembersInjector<WatchPresenter> {
  /**
   * There are eleven providers, one per injected field, all final and set once in the constructor,
   * so an injector always serves the same bindings.
   */
  private final Provider<MainContract.MainView> mainViewProvider;

  private final Provider<WatchContract.Interactor> interactorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<WatchContract.View> viewProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<WatchContract.Router> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<UserModelRepo> userModelRepoProvider;

  /**
   * Keeps references only; calling get here would create dependencies before any WatchPresenter
   * exists to receive them.
   */
  public WatchPresenter_MembersInjector(Provider<MainContract.MainView> mainViewProvider,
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

  /**
   * Static twin of the constructor that forwards all eleven providers in the same order.
   */
  public static MembersInjector<WatchPresenter> create(
      Provider<MainContract.MainView> mainViewProvider,
      Provider<WatchContract.Interactor> interactorProvider,
      Provider<MainInteractor> mainInteractorProvider, Provider<WatchContract.View> viewProvider,
      Provider<MainPresenter> mainPresenterProvider, Provider<WatchContract.Router> routerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserModelRepo> userModelRepoProvider) {
    return new WatchPresenter_MembersInjector(mainViewProvider, interactorProvider, mainInteractorProvider, viewProvider, mainPresenterProvider, routerProvider, errorHandlerProvider, schedulerProvider, mainActivityProvider, preferencesProvider, userModelRepoProvider);
  }

  /**
   * Every call asks each provider afresh, so whether two injected presenters share an object
   * depends on how each provider is bound. Fields are written from mainView down to userModelRepo.
   * If one get throws, the fields above keep their new values and those below keep their old ones,
   * on an instance the caller still holds.
   */
  @Override
  public void injectMembers(WatchPresenter instance) {
    injectMainView(instance, mainViewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectView(instance, viewProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
    injectUserModelRepo(instance, userModelRepoProvider.get());
  }

  /**
   * A plain assignment from the same package, which compiles only while the field in
   * WatchPresenter is not private; it overwrites any value already there and accepts null.
   */
  public static void injectMainView(WatchPresenter instance, MainContract.MainView mainView) {
    instance.mainView = mainView;
  }

  public static void injectInteractor(WatchPresenter instance,
      WatchContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectMainInteractor(WatchPresenter instance,
      MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  public static void injectView(WatchPresenter instance, WatchContract.View view) {
    instance.view = view;
  }

  public static void injectMainPresenter(WatchPresenter instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectRouter(WatchPresenter instance, WatchContract.Router router) {
    instance.router = router;
  }

  public static void injectErrorHandler(WatchPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectSchedulerProvider(WatchPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The presenter keeps this activity reference for as long as the presenter itself is reachable.
   */
  public static void injectMainActivity(WatchPresenter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectPreferencesProvider(WatchPresenter instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  /**
   * This is the last setter in the injection order, so it runs only after all ten other providers
   * have returned.
   */
  public static void injectUserModelRepo(WatchPresenter instance, UserModelRepo userModelRepo) {
    instance.userModelRepo = userModelRepo;
  }
}
