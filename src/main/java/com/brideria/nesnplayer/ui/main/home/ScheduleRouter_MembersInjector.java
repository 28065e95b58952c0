/*
 * Sets the single mainActivity field of an existing ScheduleRouter. injectMembers fetches a fresh
 * value from the stored provider on every call, while the static injectMainActivity writes a given
 * activity directly and is the setter that ScheduleRouter_Factory calls after it builds a router.
 */
package com.brideria.nesnplayer.ui.main.home;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleRouter_MembersInjector implements MembersInjector<ScheduleRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public ScheduleRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<ScheduleRouter> create(
      Provider<MainActivity> mainActivityProvider) {
    return new ScheduleRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(ScheduleRouter instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * A plain field write with no check, so a null argument leaves the router without an activity.
   */
  public static void injectMainActivity(ScheduleRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
