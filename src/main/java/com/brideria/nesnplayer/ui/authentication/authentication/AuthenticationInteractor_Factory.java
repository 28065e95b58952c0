/*
 * Supplies a new AuthenticationInteractor on every get call, while create always returns the one
 * shared factory instance, which has no state.
 */
package com.brideria.nesnplayer.ui.authentication.authentication;

import dagger.internal.Factory;

public final class AuthenticationInteractor_Factory implements Factory<AuthenticationInteractor> {
  private static final AuthenticationInteractor_Factory INSTANCE = new AuthenticationInteractor_Factory();

  @Override
  public AuthenticationInteractor get() {
    return new AuthenticationInteractor();
  }

  public static AuthenticationInteractor_Factory create() {
    return INSTANCE;
  }
}
