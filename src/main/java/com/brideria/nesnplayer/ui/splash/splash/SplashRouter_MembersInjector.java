/*
 * Dagger members injector for SplashRouter. Each injectMembers call takes a SplashActivity from
 * the provider and gives it to the static injectActivity helper, which writes the router's
 * activity field. Other code can also call injectActivity directly to set the field without a
 * provider.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import com.brideria.nesnplayer.ui.splash.SplashActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashRouter_MembersInjector implements MembersInjector<SplashRouter> {
  private final Provider<SplashActivity> activityProvider;

  public SplashRouter_MembersInjector(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<SplashRouter> create(Provider<SplashActivity> activityProvider) {
    return new SplashRouter_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(SplashRouter instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(SplashRouter instance, SplashActivity activity) {
    instance.activity = activity;
  }
}
