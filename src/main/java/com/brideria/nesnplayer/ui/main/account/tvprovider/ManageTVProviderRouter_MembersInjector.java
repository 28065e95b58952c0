/*
 * Sets the mActivity field of an existing ManageTVProviderRouter from a provider of
 * ManageTVProviderActivity. ManageTVProviderRouter_Factory calls the static injectMActivity helper
 * directly.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTVProviderRouter_MembersInjector implements MembersInjector<ManageTVProviderRouter> {
  private final Provider<ManageTVProviderActivity> mActivityProvider;

  public ManageTVProviderRouter_MembersInjector(
      Provider<ManageTVProviderActivity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<ManageTVProviderRouter> create(
      Provider<ManageTVProviderActivity> mActivityProvider) {
    return new ManageTVProviderRouter_MembersInjector(mActivityProvider);
  }

  /**
   * Calling this again replaces mActivity with whatever the provider returns at that time.
   */
  @Override
  public void injectMembers(ManageTVProviderRouter instance) {
    injectMActivity(instance, mActivityProvider.get());
  }

  /**
   * Direct field write, so mActivity must be visible to this package. A null activity is stored as
   * given.
   */
  public static void injectMActivity(ManageTVProviderRouter instance,
      ManageTVProviderActivity mActivity) {
    instance.mActivity = mActivity;
  }
}
