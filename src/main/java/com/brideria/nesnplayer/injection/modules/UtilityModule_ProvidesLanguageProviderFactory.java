/*
 * Gives Dagger a LanguageProvider from UtilityModule.providesLanguageProvider, which takes no
 * inputs, so the factory only holds the module. Each get() calls the module again and rejects a
 * null result with a NullPointerException.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.utilities.resource.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvidesLanguageProviderFactory implements Factory<LanguageProvider> {
  private final UtilityModule module;

  public UtilityModule_ProvidesLanguageProviderFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public LanguageProvider get() {
    // No providers are resolved. The only failure this method adds is the null check on the
    // module's result.
    return Preconditions.checkNotNull(
        module.providesLanguageProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call, each bound to the module passed in.
   */
  public static UtilityModule_ProvidesLanguageProviderFactory create(UtilityModule module) {
    return new UtilityModule_ProvidesLanguageProviderFactory(module);
  }

  /**
   * Static route that calls the module directly, keeping the same null check.
   */
  public static LanguageProvider proxyProvidesLanguageProvider(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.providesLanguageProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
