/*
 * Supplies ManageTVProviderInteractor objects from one shared factory. The interactor takes no
 * dependencies here, so each get() simply constructs a new one.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider;

import dagger.internal.Factory;

public final class ManageTVProviderInteractor_Factory implements Factory<ManageTVProviderInteractor> {
  private static final ManageTVProviderInteractor_Factory INSTANCE = new ManageTVProviderInteractor_Factory();

  @Override
  public ManageTVProviderInteractor get() {
    return new ManageTVProviderInteractor();
  }

  /**
   * Always returns the same INSTANCE, which holds no state.
   */
  public static ManageTVProviderInteractor_Factory create() {
    return INSTANCE;
  }
}
