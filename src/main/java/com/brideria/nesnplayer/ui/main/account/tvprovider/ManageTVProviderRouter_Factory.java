/*
 * Builds ManageTVProviderRouter objects. Each one is given the ManageTVProviderActivity returned
 * by the provider at that moment, through ManageTVProviderRouter_MembersInjector.injectMActivity.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageTVProviderRouter_Factory implements Factory<ManageTVProviderRouter> {
  private final Provider<ManageTVProviderActivity> mActivityProvider;

  public ManageTVProviderRouter_Factory(
      Provider<ManageTVProviderActivity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Returns a new router on each call. The router keeps the activity reference it was handed, and
   * later provider changes do not reach it.
   */
  @Override
  public ManageTVProviderRouter get() {
    ManageTVProviderRouter instance = new ManageTVProviderRouter();
    ManageTVProviderRouter_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    return instance;
  }

  public static ManageTVProviderRouter_Factory create(
      Provider<ManageTVProviderActivity> mActivityProvider) {
    return new ManageTVProviderRouter_Factory(mActivityProvider);
  }

  /**
   * Returns a router with mActivity unset. It stays null until it is injected.
   */
  public static ManageTVProviderRouter newManageTVProviderRouter() {
    return new ManageTVProviderRouter();
  }
}
