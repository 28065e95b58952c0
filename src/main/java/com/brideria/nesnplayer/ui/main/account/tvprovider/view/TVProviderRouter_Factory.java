/*
 * Builds TVProviderRouter objects and sets each one's manageTVProviderActivity field from a
 * provider of ManageTVProviderActivity. That activity type lives in the parent package, so both
 * this router and ManageTVProviderRouter are handed the same activity type. Which instance each
 * receives depends on the provider's binding.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVProviderRouter_Factory implements Factory<TVProviderRouter> {
  private final Provider<ManageTVProviderActivity> manageTVProviderActivityProvider;

  public TVProviderRouter_Factory(
      Provider<ManageTVProviderActivity> manageTVProviderActivityProvider) {
    this.manageTVProviderActivityProvider = manageTVProviderActivityProvider;
  }

  /**
   * Returns a new router per call. It keeps the activity reference it received, and later provider
   * results do not change it.
   */
  @Override
  public TVProviderRouter get() {
    TVProviderRouter instance = new TVProviderRouter();
    TVProviderRouter_MembersInjector.injectManageTVProviderActivity(instance, manageTVProviderActivityProvider.get());
    return instance;
  }

  public static TVProviderRouter_Factory create(
      Provider<ManageTVProviderActivity> manageTVProviderActivityProvider) {
    return new TVProviderRouter_Factory(manageTVProviderActivityProvider);
  }

  /**
   * Returns a router with manageTVProviderActivity unset. It stays null until injected through
   * TVProviderRouter_MembersInjector.
   */
  public static TVProviderRouter newTVProviderRouter() {
    return new TVProviderRouter();
  }
}
