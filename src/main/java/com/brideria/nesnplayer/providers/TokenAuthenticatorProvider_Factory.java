/*
 * Returns a new TokenAuthenticatorProvider from each get() call, through one shared factory
 * instance, because construction needs no dependencies.
 */
package com.brideria.nesnplayer.providers;

import dagger.internal.Factory;

public final class TokenAuthenticatorProvider_Factory implements Factory<TokenAuthenticatorProvider> {
  /**
   * The factory holds no state, so the single shared instance is returned from every create()
   * call.
   */
  private static final TokenAuthenticatorProvider_Factory INSTANCE = new TokenAuthenticatorProvider_Factory();

  @Override
  public TokenAuthenticatorProvider get() {
    return new TokenAuthenticatorProvider();
  }

  public static TokenAuthenticatorProvider_Factory create() {
    return INSTANCE;
  }
}
