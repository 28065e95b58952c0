/*
 * Assigns MainPresenter's five collaborators (view, video auth, interactor, scheduler provider and
 * router). This happens either together via injectMembers, which pulls each from its Provider, or
 * separately through the public static setters that MainPresenter_Factory calls after constructing
 * a presenter. Both paths write the same fields, so a change to a field's name or type must be
 * made in the setter both use.
 */
package com.brideria.nesnplayer.ui.main;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.providers.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainContract.MainView> viewProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<MainContract.Interactor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainContract.Router> routerProvider;

  /**
   * Holds the Providers only; no value is fetched until injectMembers runs.
   */
  public MainPresenter_MembersInjector(Provider<MainContract.MainView> viewProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<MainContract.Interactor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainContract.Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<MainContract.MainView> viewProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<MainContract.Interactor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainContract.Router> routerProvider) {
    return new MainPresenter_MembersInjector(viewProvider, videoAuthProvider, interactorProvider, schedulerProvider, routerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Overwrites any values already on the instance, so calling it again replaces all five fields
    // with fresh provider results.
    injectView(instance, viewProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each static setter is a single assignment with no null check, so passing null leaves that
   * field null.
   */
  public static void injectView(MainPresenter instance, MainContract.MainView view) {
    instance.view = view;
  }

  public static void injectVideoAuth(MainPresenter instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  public static void injectInteractor(MainPresenter instance, MainContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSchedulerProvider(MainPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectRouter(MainPresenter instance, MainContract.Router router) {
    instance.router = router;
  }
}
