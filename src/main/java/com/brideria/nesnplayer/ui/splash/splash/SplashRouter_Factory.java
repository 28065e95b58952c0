/*
 * Builds a new SplashRouter on each get call by constructing it with no arguments. It then stores
 * the SplashActivity from its provider through SplashRouter_MembersInjector.injectActivity,
 * resolving the activity only when get runs, not when the factory is made.
 */
package com.brideria.nesnplayer.ui.splash.splash;

import com.brideria.nesnplayer.ui.splash.SplashActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRouter_Factory implements Factory<SplashRouter> {
  private final Provider<SplashActivity> activityProvider;

  public SplashRouter_Factory(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashRouter get() {
    SplashRouter instance = newSplashRouter();
    SplashRouter_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static SplashRouter_Factory create(Provider<SplashActivity> activityProvider) {
    return new SplashRouter_Factory(activityProvider);
  }

  public static SplashRouter newSplashRouter() {
    return new SplashRouter();
  }
}
