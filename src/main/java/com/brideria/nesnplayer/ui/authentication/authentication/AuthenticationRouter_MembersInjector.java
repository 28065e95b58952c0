/*
 * Sets the single activity field of an existing AuthenticationRouter from the stored provider.
 * injectActivity is static, so the factory reuses it without creating this injector.
 */
package com.brideria.nesnplayer.ui.authentication.authentication;

import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationRouter_MembersInjector implements MembersInjector<AuthenticationRouter> {
  private final Provider<AuthenticationActivity> activityProvider;

  public AuthenticationRouter_MembersInjector(Provider<AuthenticationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<AuthenticationRouter> create(
      Provider<AuthenticationActivity> activityProvider) {
    return new AuthenticationRouter_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(AuthenticationRouter instance) {
    injectActivity(instance, activityProvider.get());
  }

  /**
   * This is a direct field write, so activity must stay non-private for this class to compile. Any
   * earlier activity is overwritten and no null check is made.
   */
  public static void injectActivity(AuthenticationRouter instance,
      AuthenticationActivity activity) {
    instance.activity = activity;
  }
}
