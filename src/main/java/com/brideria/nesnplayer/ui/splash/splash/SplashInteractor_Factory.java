/*
 * Produces a new SplashInteractor on each get call by creating it with the no-argument
 * constructor. It then sets the StringProvider and RemoteApi fields through
 * SplashInteractor_MembersInjector's static methods.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import com.brideria.nesnplayer.services.api.remote.RemoteApi;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  public SplashInteractor_Factory(Provider<StringProvider> stringProvider,
      Provider<RemoteApi> remoteApiProvider) {
    this.stringProvider = stringProvider;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public SplashInteractor get() {
    // Construction comes first because the setters need an existing instance. The providers are
    // resolved only afterwards, the string provider before the remote API, and a throwing get
    // means the instance is never returned.
    SplashInteractor instance = newSplashInteractor();
    SplashInteractor_MembersInjector.injectStringProvider(instance, stringProvider.get());
    SplashInteractor_MembersInjector.injectRemoteApi(instance, remoteApiProvider.get());
    return instance;
  }

  public static SplashInteractor_Factory create(Provider<StringProvider> stringProvider,
      Provider<RemoteApi> remoteApiProvider) {
    return new SplashInteractor_Factory(stringProvider, remoteApiProvider);
  }

  public static SplashInteractor newSplashInteractor() {
    return new SplashInteractor();
  }
}
