/*
 * Hands AuthModule.provideMvpdList to Dagger as a Factory for List<TvProvider>, with no inputs to
 * resolve.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.auth.api.TvProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AuthModule_ProvideMvpdListFactory implements Factory<List<TvProvider>> {
  private final AuthModule module;

  public AuthModule_ProvideMvpdListFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public List<TvProvider> get() {
    // An empty list passes; only a null return from the module throws NullPointerException, since
    // the module's own fallback covers exceptions, not null.
    return Preconditions.checkNotNull(
        module.provideMvpdList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideMvpdListFactory create(AuthModule module) {
    return new AuthModule_ProvideMvpdListFactory(module);
  }

  /**
   * Same checked call for code already holding the module.
   */
  public static List<TvProvider> proxyProvideMvpdList(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMvpdList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
