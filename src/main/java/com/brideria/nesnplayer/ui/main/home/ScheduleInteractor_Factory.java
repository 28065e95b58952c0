/*
 * Builds ScheduleInteractor objects. Each get() calls the no-argument constructor, then sets six
 * fields through ScheduleInteractor_MembersInjector. It reads the providers for the main activity,
 * TV schedule API, WordPress API, video auth, TV provider list and scheduler provider, in that
 * order. The providers are kept from construction and asked again on every get(), so each
 * interactor receives whatever its bindings return at that moment. newScheduleInteractor returns
 * an interactor with none of those fields set.
 */
package com.brideria.nesnplayer.ui.main.home;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ScheduleInteractor_Factory implements Factory<ScheduleInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<TvScheduleApi> tvScheduleProvider;

  private final Provider<WordPressApi> wordPressApiProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  /**
   * The whole list comes from one provider and is stored by reference, so changes made to that
   * list elsewhere are seen by the interactor.
   */
  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ScheduleInteractor_Factory(
      Provider<MainActivity> mainActivityProvider,
      Provider<TvScheduleApi> tvScheduleProvider,
      Provider<WordPressApi> wordPressApiProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<List<TvProvider>> tvProviderListProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.tvScheduleProvider = tvScheduleProvider;
    this.wordPressApiProvider = wordPressApiProvider;
    this.videoAuthProvider = videoAuthProvider;
    this.tvProviderListProvider = tvProviderListProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ScheduleInteractor get() {
    // Construction and field setting are split, so the interactor's constructor cannot use any of
    // these six dependencies; they exist only once the setters below have run.
    ScheduleInteractor instance = new ScheduleInteractor();
    ScheduleInteractor_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    ScheduleInteractor_MembersInjector.injectTvSchedule(instance, tvScheduleProvider.get());
    ScheduleInteractor_MembersInjector.injectWordPressApi(instance, wordPressApiProvider.get());
    ScheduleInteractor_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    // The list is not copied or checked for emptiness here; an empty or null list is stored
    // exactly as the provider returns it.
    ScheduleInteractor_MembersInjector.injectTvProviderList(
        instance, tvProviderListProvider.get());
    ScheduleInteractor_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ScheduleInteractor_Factory create(
      Provider<MainActivity> mainActivityProvider,
      Provider<TvScheduleApi> tvScheduleProvider,
      Provider<WordPressApi> wordPressApiProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<List<TvProvider>> tvProviderListProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ScheduleInteractor_Factory(
        mainActivityProvider,
        tvScheduleProvider,
        wordPressApiProvider,
        videoAuthProvider,
        tvProviderListProvider,
        schedulerProvider);
  }

  /**
   * Yields an interactor with all six fields unset; using it before injecting them leaves every
   * dependency null.
   */
  public static ScheduleInteractor newScheduleInteractor() {
    return new ScheduleInteractor();
  }
}
