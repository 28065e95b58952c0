/*
 * Creates a BetsRouter with its no-argument constructor and then stores the MainActivity from the
 * provider in it through BetsRouter_MembersInjector. Each get() asks the provider again.
 * newBetsRouter skips the injection step and returns a router whose activity field is still unset.
 */
package com.brideria.nesnplayer.ui.main.bets;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetsRouter_Factory implements Factory<BetsRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public BetsRouter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public BetsRouter get() {
    BetsRouter instance = new BetsRouter();
    BetsRouter_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    return instance;
  }

  public static BetsRouter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new BetsRouter_Factory(mainActivityProvider);
  }

  public static BetsRouter newBetsRouter() {
    return new BetsRouter();
  }
}
