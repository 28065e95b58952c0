/*
 * Creates MainPresenter objects. get() calls the no-argument constructor, then fills view, video
 * auth, interactor, scheduler provider and router through MainPresenter_MembersInjector, taking
 * each value from its Provider at that moment. create wraps five Providers without calling them,
 * so no dependency is resolved until get() runs.
 */
package com.brideria.nesnplayer.ui.main;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.providers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.MainView> viewProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<MainContract.Interactor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MainContract.Router> routerProvider;

  public MainPresenter_Factory(Provider<MainContract.MainView> viewProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<MainContract.Interactor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainContract.Router> routerProvider) {
    this.viewProvider = viewProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MainPresenter get() {
    // The presenter exists before any field is set, so its constructor cannot rely on view,
    // interactor or router.
    MainPresenter instance = new MainPresenter();
    // The injection order is view, video auth, interactor, scheduler provider, router; each is a
    // plain field assignment.
    MainPresenter_MembersInjector.injectView(instance, viewProvider.get());
    MainPresenter_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    MainPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    MainPresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    MainPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<MainContract.MainView> viewProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<MainContract.Interactor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MainContract.Router> routerProvider) {
    return new MainPresenter_Factory(viewProvider, videoAuthProvider, interactorProvider, schedulerProvider, routerProvider);
  }

  /**
   * Gives an uninjected presenter whose five fields are all left null.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
