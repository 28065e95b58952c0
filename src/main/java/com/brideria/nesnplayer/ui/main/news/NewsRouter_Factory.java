/*
 * Creates a NewsRouter on each get() call by constructing it empty and then setting its activity
 * field through NewsRouter_MembersInjector. Every returned router therefore already holds whatever
 * activity the provider supplied.
 */
package com.brideria.nesnplayer.ui.main.news;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRouter_Factory implements Factory<NewsRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public NewsRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public NewsRouter get() {
    // A new router is made on every call.
    NewsRouter instance = newNewsRouter();
    NewsRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static NewsRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new NewsRouter_Factory(mainActivityProvider);
  }

  public static NewsRouter newNewsRouter() {
    return new NewsRouter();
  }
}
