/*
 * Supplies BetsInteractor objects. One stateless shared factory is returned by create, and each
 * get() builds a new interactor with no injected dependencies.
 */
package com.brideria.nesnplayer.ui.main.bets;

import dagger.internal.Factory;

public final class BetsInteractor_Factory implements Factory<BetsInteractor> {
  private static final BetsInteractor_Factory INSTANCE = new BetsInteractor_Factory();

  @Override
  public BetsInteractor get() {
    return new BetsInteractor();
  }

  public static BetsInteractor_Factory create() {
    return INSTANCE;
  }
}
