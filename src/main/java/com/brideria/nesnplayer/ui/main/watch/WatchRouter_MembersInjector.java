/*
 * Sets the MainActivity field of an already built WatchRouter from a provider held since
 * construction. The static injectMainActivity is also what WatchRouter_Factory calls after
 * creating a router, so both paths fill the field the same way.
 */
package com.brideria.nesnplayer.ui.main.watch;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchRouter_MembersInjector implements MembersInjector<WatchRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public WatchRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<WatchRouter> create(Provider<MainActivity> mainActivityProvider) {
    return new WatchRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(WatchRouter instance) {
    // Resolves the provider anew on every call and replaces whatever activity the field held.
    injectMainActivity(instance, mainActivityProvider.get());
  }

  public static void injectMainActivity(WatchRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
