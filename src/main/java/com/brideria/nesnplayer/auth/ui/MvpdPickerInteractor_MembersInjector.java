package com.brideria.nesnplayer.auth.ui;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Field injector for MvpdPickerInteractor, setting the TV provider list and then the video auth.
 */
public final class MvpdPickerInteractor_MembersInjector implements MembersInjector<MvpdPickerInteractor> {
  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  public MvpdPickerInteractor_MembersInjector(Provider<List<TvProvider>> tvProviderListProvider,
      Provider<VideoAuth> videoAuthProvider) {
    this.tvProviderListProvider = tvProviderListProvider;
    this.videoAuthProvider = videoAuthProvider;
  }

  public static MembersInjector<MvpdPickerInteractor> create(
      Provider<List<TvProvider>> tvProviderListProvider, Provider<VideoAuth> videoAuthProvider) {
    return new MvpdPickerInteractor_MembersInjector(tvProviderListProvider, videoAuthProvider);
  }

  @Override
  public void injectMembers(MvpdPickerInteractor instance) {
    injectTvProviderList(instance, tvProviderListProvider.get());
    injectVideoAuth(instance, videoAuthProvider.get());
  }

  public static void injectTvProviderList(MvpdPickerInteractor instance,
      List<TvProvider> tvProviderList) {
    // The list is assigned by reference, not copied.
    instance.tvProviderList = tvProviderList;
  }

  public static void injectVideoAuth(MvpdPickerInteractor instance, VideoAuth videoAuth) {
    instance.videoAuth = videoAuth;
  }
}
