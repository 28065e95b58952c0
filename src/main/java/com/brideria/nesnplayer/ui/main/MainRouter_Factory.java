/*
 * Produces a MainRouter by constructing it and setting its MainActivity field from the Provider on
 * every get(); newMainRouter returns one without that field set.
 */
package com.brideria.nesnplayer.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRouter_Factory implements Factory<MainRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public MainRouter get() {
    // The activity is fetched per call, so each router gets whatever activity the provider holds
    // at that moment.
    MainRouter instance = new MainRouter();
    MainRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static MainRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new MainRouter_Factory(mainActivityProvider);
  }

  public static MainRouter newMainRouter() {
    return new MainRouter();
  }
}
