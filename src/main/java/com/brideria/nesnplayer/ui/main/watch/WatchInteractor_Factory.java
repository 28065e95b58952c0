/*
 * Builds fully wired WatchInteractor objects. get() calls the no-argument constructor through
 * newWatchInteractor, then writes eight fields by calling the static helpers of
 * WatchInteractor_MembersInjector with one value from each stored provider. Each get() call
 * returns a new interactor and calls get() on every provider again, so whether dependencies are
 * shared depends on those providers. The factory keeps no reference to the interactors it returns.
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

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class WatchInteractor_Factory implements Factory<WatchInteractor> {
  private final Provider<TvScheduleApi> tvScheduleProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<VODApi> vodApiProvider;

  private final Provider<VideoApi> videoApiProvider;

  /**
   * Supplies the whole List of TvProvider entries; injectTvProviderList stores the list reference
   * it is given.
   */
  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<WatchPurgeApi> watchCachePurgeProvider;

  private final Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider;

  private final Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider;

  /**
   * Only stores providers; nothing is resolved until get() is called, so building the factory does
   * no work and a null argument fails only inside get().
   */
  public WatchInteractor_Factory(Provider<TvScheduleApi> tvScheduleProvider,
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

  @Override
  public WatchInteractor get() {
    // The interactor is created empty, and every field stays null until the matching inject call
    // below runs; an exception from a provider aborts get(), and the partly filled instance is
    // never returned.
    WatchInteractor instance = newWatchInteractor();
    WatchInteractor_MembersInjector.injectTvSchedule(instance, tvScheduleProvider.get());
    WatchInteractor_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    WatchInteractor_MembersInjector.injectVodApi(instance, vodApiProvider.get());
    WatchInteractor_MembersInjector.injectVideoApi(instance, videoApiProvider.get());
    WatchInteractor_MembersInjector.injectTvProviderList(instance, tvProviderListProvider.get());
    WatchInteractor_MembersInjector.injectWatchCachePurge(instance, watchCachePurgeProvider.get());
    WatchInteractor_MembersInjector.injectIrisTvVideoUpdate(instance, irisTvVideoUpdateProvider.get());
    WatchInteractor_MembersInjector.injectIrisTvWatchRecommendationApi(instance, irisTvWatchRecommendationApiProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same eight parameters in the same order.
   */
  public static WatchInteractor_Factory create(Provider<TvScheduleApi> tvScheduleProvider,
      Provider<VideoAuth> videoAuthProvider, Provider<VODApi> vodApiProvider,
      Provider<VideoApi> videoApiProvider, Provider<List<TvProvider>> tvProviderListProvider,
      Provider<WatchPurgeApi> watchCachePurgeProvider,
      Provider<IrisTvVideoUpdate> irisTvVideoUpdateProvider,
      Provider<IrisTvWatchRecommendationApi> irisTvWatchRecommendationApiProvider) {
    return new WatchInteractor_Factory(tvScheduleProvider, videoAuthProvider, vodApiProvider, videoApiProvider, tvProviderListProvider, watchCachePurgeProvider, irisTvVideoUpdateProvider, irisTvWatchRecommendationApiProvider);
  }

  /**
   * Returns an interactor with no fields injected; callers that use it directly must fill the
   * fields themselves, for example through WatchInteractor_MembersInjector.
   */
  public static WatchInteractor newWatchInteractor() {
    return new WatchInteractor();
  }
}
