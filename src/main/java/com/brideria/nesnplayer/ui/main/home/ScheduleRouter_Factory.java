/*
 * Builds a ScheduleRouter by calling its no-argument constructor and then setting its mainActivity
 * field through ScheduleRouter_MembersInjector. Every get() returns a new router holding whatever
 * the MainActivity provider returns at that moment.
 */
package com.brideria.nesnplayer.ui.main.home;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRouter_Factory implements Factory<ScheduleRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public ScheduleRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public ScheduleRouter get() {
    ScheduleRouter instance = newScheduleRouter();
    ScheduleRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static ScheduleRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new ScheduleRouter_Factory(mainActivityProvider);
  }

  /**
   * Public so callers can get a bare router; its mainActivity stays unset until injectMainActivity
   * is called.
   */
  public static ScheduleRouter newScheduleRouter() {
    return new ScheduleRouter();
  }
}
