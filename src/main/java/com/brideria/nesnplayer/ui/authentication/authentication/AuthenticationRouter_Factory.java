/*
 * Builds an AuthenticationRouter by calling its no-argument constructor and then setting its
 * activity field through AuthenticationRouter_MembersInjector. Each get therefore yields a new
 * router bound to whatever activity the provider returns at that moment.
 */
package com.brideria.nesnplayer.ui.authentication.authentication;

import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRouter_Factory implements Factory<AuthenticationRouter> {
  private final Provider<AuthenticationActivity> activityProvider;

  public AuthenticationRouter_Factory(Provider<AuthenticationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AuthenticationRouter get() {
    AuthenticationRouter instance = newAuthenticationRouter();
    AuthenticationRouter_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static AuthenticationRouter_Factory create(
      Provider<AuthenticationActivity> activityProvider) {
    return new AuthenticationRouter_Factory(activityProvider);
  }

  /**
   * Returns a router whose activity field is still unset.
   */
  public static AuthenticationRouter newAuthenticationRouter() {
    return new AuthenticationRouter();
  }
}
