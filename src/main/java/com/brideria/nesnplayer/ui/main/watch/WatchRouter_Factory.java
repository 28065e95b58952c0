/*
 * Builds a new WatchRouter on each get call by running its no-argument constructor and then
 * setting its MainActivity field through WatchRouter_MembersInjector's static method. The activity
 * provider is resolved only at that moment, not when the factory is made.
 */
package com.brideria.nesnplayer.ui.main.watch;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchRouter_Factory implements Factory<WatchRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public WatchRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public WatchRouter get() {
    WatchRouter instance = newWatchRouter();
    WatchRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static WatchRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new WatchRouter_Factory(mainActivityProvider);
  }

  public static WatchRouter newWatchRouter() {
    return new WatchRouter();
  }
}
