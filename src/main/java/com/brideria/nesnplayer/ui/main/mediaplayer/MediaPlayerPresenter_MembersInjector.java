/*
 * Fills the dependency fields of a MediaPlayerPresenter that already exists, for Dagger. One
 * Provider per field is kept, and injectMembers asks each one for a value and writes it through
 * the matching static inject method. Values are fetched anew on every injectMembers call, so
 * whether two presenters share an object depends on how the supplying provider is scoped. The
 * static inject methods also work alone, for setting one field without any provider.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.database.repository.UserModelRepo;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerPresenter_MembersInjector implements MembersInjector<MediaPlayerPresenter> {
  /**
   * Providers are stored rather than their values, so no dependency is created until injectMembers
   * runs; the constructor and create only capture them.
   */
  private final Provider<MediaPlayerContract.View> mainViewProvider;

  private final Provider<MediaPlayerContract.Interactor> interactorProvider;

  private final Provider<MediaPlayerContract.Router> routerProvider;

  private final Provider<AEPAnalyticsProvider> aepAnalyticsProvider;

  private final Provider<UserModelRepo> userRepoProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediaPlayerActivity> activityProvider;

  public MediaPlayerPresenter_MembersInjector(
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
   * Static factory with the same effect as the constructor; the parameter order must match it
   * exactly, since all eight providers share positions by type only for the contract ones.
   */
  public static MembersInjector<MediaPlayerPresenter> create(
      Provider<MediaPlayerContract.View> mainViewProvider,
      Provider<MediaPlayerContract.Interactor> interactorProvider,
      Provider<MediaPlayerContract.Router> routerProvider,
      Provider<AEPAnalyticsProvider> aepAnalyticsProvider,
      Provider<UserModelRepo> userRepoProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediaPlayerActivity> activityProvider) {
    return new MediaPlayerPresenter_MembersInjector(
        mainViewProvider,
        interactorProvider,
        routerProvider,
        aepAnalyticsProvider,
        userRepoProvider,
        videoAuthProvider,
        schedulerProvider,
        activityProvider);
  }

  @Override
  public void injectMembers(MediaPlayerPresenter instance) {
    injectMainView(instance, mainViewProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAepAnalyticsProvider(instance, aepAnalyticsProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  /**
   * Writes the field directly, which compiles only while MediaPlayerPresenter keeps mainView
   * non-private and stays in this package; the same holds for every inject method below.
   */
  public static void injectMainView(
      MediaPlayerPresenter instance, MediaPlayerContract.View mainView) {
    instance.mainView = mainView;
  }

  public static void injectInteractor(
      MediaPlayerPresenter instance, MediaPlayerContract.Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(MediaPlayerPresenter instance, MediaPlayerContract.Router router) {
    instance.router = router;
  }

  public static void injectAepAnalyticsProvider(
      MediaPlayerPresenter instance, AEPAnalyticsProvider aepAnalyticsProvider) {
    instance.aepAnalyticsProvider = aepAnalyticsProvider;
  }

  public static void injectUserRepo(MediaPlayerPresenter instance, UserModelRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectVideoAuth(MediaPlayerPresenter instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  public static void injectSchedulerProvider(
      MediaPlayerPresenter instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The activity is injected last, so a presenter seen mid-injection may still have a null
   * activity.
   */
  public static void injectActivity(MediaPlayerPresenter instance, MediaPlayerActivity activity) {
    instance.activity = activity;
  }
}
