package com.brideria.nesnplayer.auth.ui;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.auth.api.TvProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds an MvpdPickerInteractor by no-arg construction followed by field injection, not
 * constructor injection.
 */
public final class MvpdPickerInteractor_Factory implements Factory<MvpdPickerInteractor> {
  private final Provider<List<TvProvider>> tvProviderListProvider;

  private final Provider<VideoAuth> videoAuthProvider;

  public MvpdPickerInteractor_Factory(Provider<List<TvProvider>> tvProviderListProvider,
      Provider<VideoAuth> videoAuthProvider) {
    this.tvProviderListProvider = tvProviderListProvider;
    this.videoAuthProvider = videoAuthProvider;
  }

  @Override
  public MvpdPickerInteractor get() {
    // The fields are null until the two inject calls below run, so nothing may read them from the
    // constructor.
    MvpdPickerInteractor instance = newMvpdPickerInteractor();
    MvpdPickerInteractor_MembersInjector.injectTvProviderList(instance, tvProviderListProvider.get());
    MvpdPickerInteractor_MembersInjector.injectVideoAuth(instance, videoAuthProvider.get());
    return instance;
  }

  public static MvpdPickerInteractor_Factory create(
      Provider<List<TvProvider>> tvProviderListProvider, Provider<VideoAuth> videoAuthProvider) {
    return new MvpdPickerInteractor_Factory(tvProviderListProvider, videoAuthProvider);
  }

  public static MvpdPickerInteractor newMvpdPickerInteractor() {
    return new MvpdPickerInteractor();
  }
}
