/*
 * Sets the MainActivity field of an existing AccountRouter from a Provider held since
 * construction; the static create and injectMainActivity methods let other injection code reuse
 * these steps.
 */
package com.brideria.nesnplayer.ui.main.account;

import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is a generated file.
 */
public final class AccountRouter_MembersInjector implements MembersInjector<AccountRouter> {
  private final Provider<MainActivity> mainActivityProvider;

  public AccountRouter_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<AccountRouter> create(Provider<MainActivity> mainActivityProvider) {
    return new AccountRouter_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(AccountRouter instance) {
    // Reads the provider once per call and stores the result as is, with no null check.
    injectMainActivity(instance, mainActivityProvider.get());
  }

  public static void injectMainActivity(AccountRouter instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
