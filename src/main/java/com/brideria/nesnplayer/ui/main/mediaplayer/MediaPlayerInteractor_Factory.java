/*
 * Creates MediaPlayerInteractor instances. get() builds an empty interactor through
 * newMediaPlayerInteractor, then reuses MediaPlayerInteractor_MembersInjector's static setters to
 * fill its six service fields: video auth, next recommendations, video update, watch
 * recommendation API, video API and TV schedule API. Every get() returns a separate interactor and
 * calls each provider once, so instances share services only if those providers return shared
 * objects. The constructor and create just store the providers, so nothing is resolved before
 * get().
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.services.api.nesn.IrisNextRecommendations;
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate;
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerInteractor_Factory implements Factory<MediaPlayerInteractor> {
  /**
   * One provider per interactor field; each is asked for a value once per get() call.
   */
  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<IrisNextRecommendations> irisNextRecommendationsProvider;

  private final Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider;

  private final Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<TvScheduleApi> tvScheduleApiProvider;

  public MediaPlayerInteractor_Factory(
      Provider<VideoAuth> videoAuthProvider,
      Provider<IrisNextRecommendations> irisNextRecommendationsProvider,
      Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider,
      Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider,
      Provider<VideoApi> videoApiProvider,
      Provider<TvScheduleApi> tvScheduleApiProvider) {
    this.videoAuthProvider = videoAuthProvider;
    this.irisNextRecommendationsProvider = irisNextRecommendationsProvider;
    this.irisTvVideoUpdateProvider = irisTvVideoUpdateProvider;
    this.irisTvWatchRecommendationApiProvider = irisTvWatchRecommendationApiProvider;
    this.videoApiProvider = videoApiProvider;
    this.tvScheduleApiProvider = tvScheduleApiProvider;
  }

  /**
   * Injects in the same order as MediaPlayerInteractor_MembersInjector.injectMembers, so both
   * paths leave an interactor with the same fields set. If any provider throws, get() aborts and
   * the partly filled instance is never returned.
   */
  @Override
  public MediaPlayerInteractor get() {
    MediaPlayerInteractor instance = newMediaPlayerInteractor();
    MediaPlayerInteractor_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    MediaPlayerInteractor_MembersInjector.injectIrisNextRecommendations(
        instance, irisNextRecommendationsProvider.get());
    MediaPlayerInteractor_MembersInjector.injectIrisTvVideoUpdate(
        instance, irisTvVideoUpdateProvider.get());
    MediaPlayerInteractor_MembersInjector.injectIrisTvWatchRecommendationApi(
        instance, irisTvWatchRecommendationApiProvider.get());
    MediaPlayerInteractor_MembersInjector.injectVideoApi(instance, videoApiProvider.get());
    MediaPlayerInteractor_MembersInjector.injectTvScheduleApi(instance, tvScheduleApiProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; no dependency is fetched until get() is called on the returned
   * factory.
   */
  public static MediaPlayerInteractor_Factory create(
      Provider<VideoAuth> videoAuthProvider,
      Provider<IrisNextRecommendations> irisNextRecommendationsProvider,
      Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider,
      Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider,
      Provider<VideoApi> videoApiProvider,
      Provider<TvScheduleApi> tvScheduleApiProvider) {
    return new MediaPlayerInteractor_Factory(
        videoAuthProvider,
        irisNextRecommendationsProvider,
        irisTvVideoUpdateProvider,
        irisTvWatchRecommendationApiProvider,
        videoApiProvider,
        tvScheduleApiProvider);
  }

  /**
   * Public so callers can build an interactor without dependencies; all six service fields stay
   * null until they are injected.
   */
  public static MediaPlayerInteractor newMediaPlayerInteractor() {
    return new MediaPlayerInteractor();
  }
}
