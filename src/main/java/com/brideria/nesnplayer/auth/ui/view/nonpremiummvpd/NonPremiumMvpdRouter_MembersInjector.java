/*
 * Sets the mActivity field of an existing NonPremiumMvpdRouter from a stored MvpdPickerActivity
 * provider. NonPremiumMvpdRouter_Factory uses the same static injectMActivity as its setter.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd;

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonPremiumMvpdRouter_MembersInjector implements MembersInjector<NonPremiumMvpdRouter> {
  private final Provider<MvpdPickerActivity> mActivityProvider;

  public NonPremiumMvpdRouter_MembersInjector(Provider<MvpdPickerActivity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<NonPremiumMvpdRouter> create(
      Provider<MvpdPickerActivity> mActivityProvider) {
    return new NonPremiumMvpdRouter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(NonPremiumMvpdRouter instance) {
    injectMActivity(instance, mActivityProvider.get());
  }

  public static void injectMActivity(NonPremiumMvpdRouter instance, MvpdPickerActivity mActivity) {
    // Overwrites any activity set earlier, and the router keeps a direct reference to the activity
    // it is given.
    instance.mActivity = mActivity;
  }
}
