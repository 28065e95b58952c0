/*
 * Sets the mainActivity field of an existing BetsRouter from a MainActivity provider.
 * injectMembers asks the provider on every call. BetsRouter_Factory uses the same static setter,
 * so the field is filled the same way whether the router is built fresh or injected later.
 */
package com.brideria.nesnplayer.ui.main.bets;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetsRouter_MembersInjector implements MembersInjector<BetsRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public BetsRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<BetsRouter> create(Provider<MainActivity> mainActivityProvider) {
    return new BetsRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(BetsRouter instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * Assigns directly and without a null check; a later call replaces the activity the router
   * holds.
   */
  public static void injectMainActivity(BetsRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
