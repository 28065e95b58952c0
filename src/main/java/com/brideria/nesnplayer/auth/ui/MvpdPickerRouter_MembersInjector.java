package com.brideria.nesnplayer.auth.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector that sets only the router's activity.
 */
public final class MvpdPickerRouter_MembersInjector implements MembersInjector<MvpdPickerRouter> {
  private final Provider<MvpdPickerActivity> mActivityProvider;

  public MvpdPickerRouter_MembersInjector(Provider<MvpdPickerActivity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  public static MembersInjector<MvpdPickerRouter> create(
      Provider<MvpdPickerActivity> mActivityProvider) {
    return new MvpdPickerRouter_MembersInjector(mActivityProvider);
  }

  @Override
  public void injectMembers(MvpdPickerRouter instance) {
    injectMActivity(instance, mActivityProvider.get());
  }

  public static void injectMActivity(MvpdPickerRouter instance, MvpdPickerActivity mActivity) {
    instance.mActivity = mActivity;
  }
}
