/*
 * Sets the StringProvider and RemoteApi fields of an existing SplashInteractor. Its two static
 * setters are shared with SplashInteractor_Factory, which calls them on the instances it builds.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import com.brideria.nesnplayer.services.api.remote.RemoteApi;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashInteractor_MembersInjector implements MembersInjector<SplashInteractor> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  public SplashInteractor_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<RemoteApi> remoteApiProvider) {
    this.stringProvider = stringProvider;
    this.remoteApiProvider = remoteApiProvider;
  }

  public static MembersInjector<SplashInteractor> create(Provider<StringProvider> stringProvider,
      Provider<RemoteApi> remoteApiProvider) {
    return new SplashInteractor_MembersInjector(stringProvider, remoteApiProvider);
  }

  /**
   * Resolves both providers on every call, the string provider first; each resolved value replaces
   * whatever the field held.
   */
  @Override
  public void injectMembers(SplashInteractor instance) {
    injectStringProvider(instance, stringProvider.get());
    injectRemoteApi(instance, remoteApiProvider.get());
  }

  public static void injectStringProvider(SplashInteractor instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * A null RemoteApi from the provider is stored without any check.
   */
  public static void injectRemoteApi(SplashInteractor instance, RemoteApi remoteApi) {
    instance.remoteApi = remoteApi;
  }
}
