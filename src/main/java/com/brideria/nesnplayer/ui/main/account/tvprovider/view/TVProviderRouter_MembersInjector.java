/*
 * Sets the manageTVProviderActivity field of an existing TVProviderRouter from a provider of
 * ManageTVProviderActivity. TVProviderRouter_Factory calls the static helper directly, while
 * injectMembers fetches the activity from the provider at call time. The field holds the activity
 * from the parent tvprovider package, even though this router sits in the view subpackage.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view;

import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVProviderRouter_MembersInjector implements MembersInjector<TVProviderRouter> {
  private final Provider<ManageTVProviderActivity> manageTVProviderActivityProvider;

  public TVProviderRouter_MembersInjector(
      Provider<ManageTVProviderActivity> manageTVProviderActivityProvider) {
    this.manageTVProviderActivityProvider = manageTVProviderActivityProvider;
  }

  public static MembersInjector<TVProviderRouter> create(
      Provider<ManageTVProviderActivity> manageTVProviderActivityProvider) {
    return new TVProviderRouter_MembersInjector(manageTVProviderActivityProvider);
  }

  /**
   * A second call replaces the stored activity with the provider's current result.
   */
  @Override
  public void injectMembers(TVProviderRouter instance) {
    injectManageTVProviderActivity(instance, manageTVProviderActivityProvider.get());
  }

  /**
   * Writes the field directly, so manageTVProviderActivity must be visible to this package. A null
   * activity is stored unchanged.
   */
  public static void injectManageTVProviderActivity(TVProviderRouter instance,
      ManageTVProviderActivity manageTVProviderActivity) {
    instance.manageTVProviderActivity = manageTVProviderActivity;
  }
}
