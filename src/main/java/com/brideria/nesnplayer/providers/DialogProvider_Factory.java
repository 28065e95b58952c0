/*
 * Creates a new DialogProvider on every get() call, through one shared factory instance, because
 * the provider has no dependencies.
 */
package com.brideria.nesnplayer.providers;

import dagger.internal.Factory;

public final class DialogProvider_Factory implements Factory<DialogProvider> {
  /**
   * A single stateless factory serves every create() call.
   */
  private static final DialogProvider_Factory INSTANCE = new DialogProvider_Factory();

  @Override
  public DialogProvider get() {
    return new DialogProvider();
  }

  public static DialogProvider_Factory create() {
    return INSTANCE;
  }
}
