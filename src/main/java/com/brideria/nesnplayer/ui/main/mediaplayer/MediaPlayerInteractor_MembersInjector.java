/*
 * Writes six service dependencies into an existing MediaPlayerInteractor. injectMembers pulls one
 * value from each captured provider and passes it to the matching static setter, in the order
 * video auth, next recommendations, video update, watch recommendation API, video API, TV schedule
 * API. MediaPlayerInteractor_Factory builds the interactor and then calls these same static
 * setters, so both paths assign the same fields in the same order. The constructor and create only
 * keep the providers, and nothing is fetched before injectMembers.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.services.api.nesn.IrisNextRecommendations;
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate;
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerInteractor_MembersInjector
    implements MembersInjector<MediaPlayerInteractor> {
  /**
   * Each provider feeds exactly one interactor field and is queried again on every injectMembers
   * call.
   */
  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<IrisNextRecommendations> irisNextRecommendationsProvider;

  private final Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider;

  private final Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<TvScheduleApi> tvScheduleApiProvider;

  public MediaPlayerInteractor_MembersInjector(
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

  public static MembersInjector<MediaPlayerInteractor> create(
      Provider<VideoAuth> videoAuthProvider,
      Provider<IrisNextRecommendations> irisNextRecommendationsProvider,
      Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider,
      Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider,
      Provider<VideoApi> videoApiProvider,
      Provider<TvScheduleApi> tvScheduleApiProvider) {
    return new MediaPlayerInteractor_MembersInjector(
        videoAuthProvider,
        irisNextRecommendationsProvider,
        irisTvVideoUpdateProvider,
        irisTvWatchRecommendationApiProvider,
        videoApiProvider,
        tvScheduleApiProvider);
  }

  /**
   * Each call overwrites all six fields with fresh get() results. A provider that throws stops the
   * sequence, leaving the earlier fields set and the later ones unchanged.
   */
  @Override
  public void injectMembers(MediaPlayerInteractor instance) {
    injectVideoAuth(instance, videoAuthProvider.get());
    injectIrisNextRecommendations(instance, irisNextRecommendationsProvider.get());
    injectIrisTvVideoUpdate(instance, irisTvVideoUpdateProvider.get());
    injectIrisTvWatchRecommendationApi(instance, irisTvWatchRecommendationApiProvider.get());
    injectVideoApi(instance, videoApiProvider.get());
    injectTvScheduleApi(instance, tvScheduleApiProvider.get());
  }

  /**
   * Each setter writes a package-visible field of MediaPlayerInteractor directly, with no null
   * check; renaming a field there means changing the matching setter here and its caller in the
   * factory.
   */
  public static void injectVideoAuth(MediaPlayerInteractor instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  public static void injectIrisNextRecommendations(
      MediaPlayerInteractor instance, IrisNextRecommendations irisNextRecommendations) {
    instance.irisNextRecommendations = irisNextRecommendations;
  }

  public static void injectIrisTvVideoUpdate(
      MediaPlayerInteractor instance, IrisTvVideoUpdate irisTvVideoUpdate) {
    instance.irisTvVideoUpdate = irisTvVideoUpdate;
  }

  /**
   * Like the other setters, this one stores whatever it is given, null included, and replaces any
   * value already in the field.
   */
  public static void injectIrisTvWatchRecommendationApi(
      MediaPlayerInteractor instance,
      IrisTvWatchRecommendationApi irisTvWatchRecommendationApi) {
    instance.irisTvWatchRecommendationApi = irisTvWatchRecommendationApi;
  }

  public static void injectVideoApi(MediaPlayerInteractor instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }

  /**
   * Last in the injection order, so when this runs every other service field of the interactor has
   * already been set.
   */
  public static void injectTvScheduleApi(
      MediaPlayerInteractor instance, TvScheduleApi tvScheduleApi) {
    instance.tvScheduleApi = tvScheduleApi;
  }
}
