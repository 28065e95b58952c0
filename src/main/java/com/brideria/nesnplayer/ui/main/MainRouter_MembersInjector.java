/*
 * Dagger members injector for MainRouter. The provider is read on every injectMembers call, so
 * each router gets whatever activity the provider returns at that moment, passed in through
 * setMainActivity.
 */
package com.brideria.nesnplayer.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainRouter's activity, the one whose main_content the router replaces.
 */
public final class MainRouter_MembersInjector implements MembersInjector<MainRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<MainRouter> create(Provider<MainActivity> mainActivityProvider) {
    return new MainRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(MainRouter instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * Static, so a component that already holds the activity can inject it directly without a
   * provider.
   */
  public static void injectMainActivity(MainRouter instance, MainActivity mainActivity) {
    instance.setMainActivity(mainActivity);
  }
}
