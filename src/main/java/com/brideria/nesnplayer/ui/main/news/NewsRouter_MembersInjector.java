/*
 * Sets the single activity field on a NewsRouter that was built elsewhere, taking the value from
 * the provider each time injectMembers runs.
 */
package com.brideria.nesnplayer.ui.main.news;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsRouter_MembersInjector implements MembersInjector<NewsRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public NewsRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<NewsRouter> create(Provider<MainActivity> mainActivityProvider) {
    return new NewsRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(NewsRouter instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * NewsRouter_Factory also calls this right after construction. The field must be accessible from
   * this package.
   */
  public static void injectMainActivity(NewsRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
