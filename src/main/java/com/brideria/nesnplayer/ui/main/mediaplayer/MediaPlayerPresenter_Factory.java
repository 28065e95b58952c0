/*
 * Creates MediaPlayerPresenter instances: get() builds an empty presenter, then uses
 * MediaPlayerPresenter_MembersInjector's static setters to assign eight dependencies. These are
 * the player view, interactor, router, analytics provider, user repository, video auth, scheduler
 * provider and the MediaPlayerActivity. Each get() produces a new presenter and asks each provider
 * for one value. The providers are captured by create or the constructor and resolved only in
 * get().
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.database.repository.UserModelRepo;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerPresenter_Factory implements Factory<MediaPlayerPresenter> {
  /**
   * Supplies the MediaPlayerContract.View that get() passes to injectMainView.
   */
  private final Provider<MediaPlayerContract.View> mainViewProvider;

  private final Provider<MediaPlayerContract.Interactor> interactorProvider;

  private final Provider<MediaPlayerContract.Router> routerProvider;

  private final Provider<AEPAnalyticsProvider> aepAnalyticsProvider;

  private final Provider<UserModelRepo> userRepoProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the activity; it is resolved last in get(), after the other seven fields are set.
   */
  private final Provider<MediaPlayerActivity> activityProvider;

  public MediaPlayerPresenter_Factory(
      Provider<MediaPlayerContract.View> mainViewProvider,
      Provider<MediaPlayerContract.Interactor> interactorProvider,
      Provider<MediaPlayerContract.Router> routerProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider,
      Provider<UserModelRepo> userRepoProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediaPlayerActivity> activityProvider) {
    this.mainViewProvider = mainViewProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.aepAnalyticsProvider = aepAnalyticsProvider;
    this.userRepoProvider = userRepoProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.schedulerProvider = schedulerProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * The injection order is fixed, so a provider that throws aborts get() before the later fields
   * are set, and no presenter is returned. Each call builds a separate presenter, so presenters
   * never share one another's fields.
   */
  @Override
  public MediaPlayerPresenter get() {
    MediaPlayerPresenter instance = newMediaPlayerPresenter();
    MediaPlayerPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    MediaPlayerPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    MediaPlayerPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    MediaPlayerPresenter_MembersInjector.injectAepAnalyticsProvider(
        instance, aepAnalyticsProvider.get());
    MediaPlayerPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    MediaPlayerPresenter_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    MediaPlayerPresenter_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    MediaPlayerPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  /**
   * Stores the eight providers unchanged; none is queried until get() runs on the returned
   * factory.
   */
  public static MediaPlayerPresenter_Factory create(
      Provider<MediaPlayerContract.View> mainViewProvider,
      Provider<MediaPlayerContract.Interactor> interactorProvider,
      Provider<MediaPlayerContract.Router> routerProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider,
      Provider<UserModelRepo> userRepoProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediaPlayerActivity> activityProvider) {
    return new MediaPlayerPresenter_Factory(
        mainViewProvider,
        interactorProvider,
        routerProvider,
        aepAnalyticsProvider,
        userRepoProvider,
        videoAuthProvider,
        schedulerProvider,
        activityProvider);
  }

  /**
   * Public so a presenter can be built bare; its eight dependency fields stay null until the
   * setters or get() fill them.
   */
  public static MediaPlayerPresenter newMediaPlayerPresenter() {
    return new MediaPlayerPresenter();
  }
}
