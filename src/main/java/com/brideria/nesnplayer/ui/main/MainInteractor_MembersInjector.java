/*
 * Sets the schedule, video and Iris TV API fields on an existing MainInteractor. This happens
 * either all at once through injectMembers, with values from the three Providers, or one at a time
 * through the static methods that the factory also uses.
 */
package com.brideria.nesnplayer.ui.main;

import com.brideria.nesnplayer.services.api.nesn.IrisTvApi;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainInteractor_MembersInjector implements MembersInjector<MainInteractor> {
  private final Provider<TvScheduleApi> tvScheduleProvider;

  private final Provider<VideoApi> vodApiProvider;

  private final Provider<IrisTvApi> irisTvContentProvider;

  public MainInteractor_MembersInjector(Provider<TvScheduleApi> tvScheduleProvider,
      Provider<VideoApi> vodApiProvider, Provider<IrisTvApi> irisTvContentProvider) {
    this.tvScheduleProvider = tvScheduleProvider;
    this.vodApiProvider = vodApiProvider;
    this.irisTvContentProvider = irisTvContentProvider;
  }

  public static MembersInjector<MainInteractor> create(Provider<TvScheduleApi> tvScheduleProvider,
      Provider<VideoApi> vodApiProvider, Provider<IrisTvApi> irisTvContentProvider) {
    return new MainInteractor_MembersInjector(tvScheduleProvider, vodApiProvider, irisTvContentProvider);
  }

  @Override
  public void injectMembers(MainInteractor instance) {
    // A fresh get() per call means a new API object each time unless the provider's binding
    // returns a shared one.
    injectTvSchedule(instance, tvScheduleProvider.get());
    injectVodApi(instance, vodApiProvider.get());
    injectIrisTvContent(instance, irisTvContentProvider.get());
  }

  /**
   * Direct field assignment: the target field must stay visible in this package for this to
   * compile.
   */
  public static void injectTvSchedule(MainInteractor instance, TvScheduleApi tvSchedule) {
    instance.tvSchedule = tvSchedule;
  }

  public static void injectVodApi(MainInteractor instance, VideoApi vodApi) {
    instance.vodApi = vodApi;
  }

  public static void injectIrisTvContent(MainInteractor instance, IrisTvApi irisTvContent) {
    instance.irisTvContent = irisTvContent;
  }
}
