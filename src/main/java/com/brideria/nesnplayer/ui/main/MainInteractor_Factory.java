/*
 * Builds a MainInteractor by calling its no-argument constructor, then setting its three API
 * fields through MainInteractor_MembersInjector, pulling each from its Provider on every get()
 * call.
 */
package com.brideria.nesnplayer.ui.main;

import com.brideria.nesnplayer.services.api.nesn.IrisTvApi;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<TvScheduleApi> tvScheduleProvider;

  private final Provider<VideoApi> vodApiProvider;

  private final Provider<IrisTvApi> irisTvContentProvider;

  public MainInteractor_Factory(Provider<TvScheduleApi> tvScheduleProvider,
      Provider<VideoApi> vodApiProvider, Provider<IrisTvApi> irisTvContentProvider) {
    this.tvScheduleProvider = tvScheduleProvider;
    this.vodApiProvider = vodApiProvider;
    this.irisTvContentProvider = irisTvContentProvider;
  }

  @Override
  public MainInteractor get() {
    // Construction and field injection are separate steps, so the instance lacks its APIs until
    // the three calls below finish.
    MainInteractor instance = new MainInteractor();
    MainInteractor_MembersInjector.injectTvSchedule(instance, tvScheduleProvider.get());
    MainInteractor_MembersInjector.injectVodApi(instance, vodApiProvider.get());
    MainInteractor_MembersInjector.injectIrisTvContent(instance, irisTvContentProvider.get());
    return instance;
  }

  public static MainInteractor_Factory create(Provider<TvScheduleApi> tvScheduleProvider,
      Provider<VideoApi> vodApiProvider, Provider<IrisTvApi> irisTvContentProvider) {
    return new MainInteractor_Factory(tvScheduleProvider, vodApiProvider, irisTvContentProvider);
  }

  /**
   * Returns an instance with none of the API fields set; callers must set them themselves.
   */
  public static MainInteractor newMainInteractor() {
    return new MainInteractor();
  }
}
