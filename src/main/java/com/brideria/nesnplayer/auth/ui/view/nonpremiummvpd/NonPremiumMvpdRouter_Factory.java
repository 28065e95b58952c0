/*
 * Creates NonPremiumMvpdRouter objects for Dagger. Each is constructed with no arguments, then the
 * MvpdPickerActivity from mActivityProvider is stored in its mActivity field.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonPremiumMvpdRouter_Factory implements Factory<NonPremiumMvpdRouter> {
  private final Provider<MvpdPickerActivity> mActivityProvider;

  public NonPremiumMvpdRouter_Factory(Provider<MvpdPickerActivity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public NonPremiumMvpdRouter get() {
    NonPremiumMvpdRouter instance = new NonPremiumMvpdRouter();
    // The activity is fetched on every get call, so each router holds whatever activity the
    // provider returns at that moment.
    NonPremiumMvpdRouter_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    return instance;
  }

  public static NonPremiumMvpdRouter_Factory create(
      Provider<MvpdPickerActivity> mActivityProvider) {
    return new NonPremiumMvpdRouter_Factory(mActivityProvider);
  }

  public static NonPremiumMvpdRouter newNonPremiumMvpdRouter() {
    return new NonPremiumMvpdRouter();
  }
}
