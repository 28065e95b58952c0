/*
 * Writes eight dependency fields into a WatchInteractor that already exists. injectMembers pulls
 * one value from each stored provider in a fixed order and routes it through a static helper that
 * performs a single field assignment. WatchInteractor_Factory.get uses the same static helpers
 * after it constructs an interactor, so this class and the factory share one path for setting
 * fields. The fields are assigned directly, so WatchInteractor must declare them with at least
 * package access.
 */
package com.brideria.nesnplayer.ui.main.watch;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate;
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.nesn.VODApi;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;
import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WatchInteractor_MembersInjector implements MembersInjector<WatchInteractor> {
  private final Provider<TvScheduleApi> tvScheduleProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<VODApi> vodApiProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<WatchPurgeApi> watchCachePurgeProvider;

  private final Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider;

  private final Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider;

  /**
   * Keeps the eight providers in the same order and types as WatchInteractor_Factory; a dependency
   * added to one must be added to both, or the factory and injectMembers would fill different sets
   * of fields.
   */
  public WatchInteractor_MembersInjector(Provider<TvScheduleApi> tvScheduleProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<VODApi> vodApiProvider,
      Provider<VideoApi> videoApiProvider, Provider<List<TvProvider>> tvProviderListProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider,
      Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider,
      Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider) {
    this.tvScheduleProvider = tvScheduleProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.vodApiProvider = vodApiProvider;
    this.videoApiProvider = videoApiProvider;
    this.tvProviderListProvider = tvProviderListProvider;
    this.watchCachePurgeProvider = watchCachePurgeProvider;
    this.irisTvVideoUpdateProvider = irisTvVideoUpdateProvider;
    this.irisTvWatchRecommendationApiProvider = irisTvWatchRecommendationApiProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface with the providers passed through
   * unchanged.
   */
  public static MembersInjector<WatchInteractor> create(
      Provider<TvScheduleApi> tvScheduleProvider, Provider<VideoAuth> videoAuthProvider,
      Provider<VODApi> vodApiProvider, Provider<VideoApi> videoApiProvider,
      Provider<List<TvProvider>> tvProviderListProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider,
      Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider,
      Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider) {
    return new WatchInteractor_MembersInjector(tvScheduleProvider, videoAuthProvider, vodApiProvider, videoApiProvider, tvProviderListProvider, watchCachePurgeProvider, irisTvVideoUpdateProvider, irisTvWatchRecommendationApiProvider);
  }

  @Override
  public void injectMembers(WatchInteractor instance) {
    // Calling injectMembers twice on one interactor overwrites every field with fresh provider
    // values; a provider that throws leaves the fields after it as they were.
    injectTvSchedule(instance, tvScheduleProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
    injectVodApi(instance, vodApiProvider.get());
    injectVideoApi(instance, videoApiProvider.get());
    injectTvProviderList(instance, tvProviderListProvider.get());
    injectWatchCachePurge(instance, watchCachePurgeProvider.get());
    injectIrisTvVideoUpdate(instance, irisTvVideoUpdateProvider.get());
    injectIrisTvWatchRecommendationApi(instance, irisTvWatchRecommendationApiProvider.get());
  }

  /**
   * Helper names follow the dependency names rather than the types: injectTvSchedule sets a
   * TvScheduleApi and injectWatchCachePurge sets a WatchPurgeApi.
   */
  public static void injectTvSchedule(WatchInteractor instance, TvScheduleApi tvSchedule) {
    instance.tvSchedule = tvSchedule;
  }

  public static void injectVideoAuth(WatchInteractor instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  public static void injectVodApi(WatchInteractor instance, VODApi vodApi) {
    instance.vodApi = vodApi;
  }

  public static void injectVideoApi(WatchInteractor instance, VideoApi videoApi) {
    instance.videoApi = videoApi;
  }

  /**
   * Stores the caller's List reference as is, so later changes to that list are visible through
   * the interactor's field.
   */
  public static void injectTvProviderList(WatchInteractor instance,
      List<TvProvider> tvProviderList) {
    instance.tvProviderList = tvProviderList;
  }

  public static void injectWatchCachePurge(WatchInteractor instance,
      WatchPurgeApi watchCachePurge) {
    instance.watchCachePurge = watchCachePurge;
  }

  public static void injectIrisTvVideoUpdate(WatchInteractor instance,
      IrisTvVideoUpdate irisTvVideoUpdate) {
    instance.irisTvVideoUpdate = irisTvVideoUpdate;
  }

  /**
   * Final helper; like the others it does no null check, so a null argument leaves the field null.
   */
  public static void injectIrisTvWatchRecommendationApi(WatchInteractor instance,
      IrisTvWatchRecommendationApi irisTvWatchRecommendationApi) {
    instance.irisTvWatchRecommendationApi = irisTvWatchRecommendationApi;
  }
}
