/*
 * Sets the six dependency fields of an existing ScheduleInteractor from providers for the main
 * activity, TV schedule API, WordPress API, video auth, TV provider list and scheduler provider.
 * injectMembers reads each provider once per call and passes the value to a static setter.
 * ScheduleInteractor_Factory calls these same setters after building an interactor, so both paths
 * fill the fields identically.
 */
package com.brideria.nesnplayer.ui.main.home;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;
import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ScheduleInteractor_MembersInjector implements MembersInjector<ScheduleInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<TvScheduleApi> tvScheduleProvider;

  private final Provider<WordPressApi> wordPressApiProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Nothing is resolved here; the providers are only stored, and may be null, which would fail
   * later inside injectMembers.
   */
  public ScheduleInteractor_MembersInjector(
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

  public static MembersInjector<ScheduleInteractor> create(
      Provider<MainActivity> mainActivityProvider,
      Provider<TvScheduleApi> tvScheduleProvider,
      Provider<WordPressApi> wordPressApiProvider,
      Provider<VideoAuth> videoAuthProvider,
      Provider<List<TvProvider>> tvProviderListProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ScheduleInteractor_MembersInjector(
        mainActivityProvider,
        tvScheduleProvider,
        wordPressApiProvider,
        videoAuthProvider,
        tvProviderListProvider,
        schedulerProvider);
  }

  /**
   * Fields are filled in constructor-argument order. Calling this again on the same interactor
   * replaces all six values with whatever the providers give at that time, with no check for
   * earlier values.
   */
  @Override
  public void injectMembers(ScheduleInteractor instance) {
    injectMainActivity(instance, mainActivityProvider.get());
    injectTvSchedule(instance, tvScheduleProvider.get());
    injectWordPressApi(instance, wordPressApiProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
    injectTvProviderList(instance, tvProviderListProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * The interactor keeps a direct reference to the activity it is given; it is whatever
   * MainActivity the provider hands out when injection runs.
   */
  public static void injectMainActivity(ScheduleInteractor instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  /**
   * Each static setter assigns its argument straight into the interactor's field, null included,
   * so those fields must be reachable from this package.
   */
  public static void injectTvSchedule(ScheduleInteractor instance, TvScheduleApi tvSchedule) {
    instance.tvSchedule = tvSchedule;
  }

  public static void injectWordPressApi(ScheduleInteractor instance, WordPressApi wordPressApi) {
    instance.wordPressApi = wordPressApi;
  }

  public static void injectVideoAuth(ScheduleInteractor instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }

  /**
   * The list reference is stored as given, with no copy, so the interactor and the binding share
   * one List object.
   */
  public static void injectTvProviderList(
      ScheduleInteractor instance, List<TvProvider> tvProviderList) {
    instance.tvProviderList = tvProviderList;
  }

  /**
   * The scheduler provider is a separate binding from the one the presenter factory uses; whether
   * both receive the same object depends on the component's scope.
   */
  public static void injectSchedulerProvider(
      ScheduleInteractor instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
