package com.brideria.nesnplayer.auth.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates an MvpdPickerRouter and injects the activity it navigates from.
 */
public final class MvpdPickerRouter_Factory implements Factory<MvpdPickerRouter> {
  private final Provider<MvpdPickerActivity> mActivityProvider;

  public MvpdPickerRouter_Factory(Provider<MvpdPickerActivity> mActivityProvider) {
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public MvpdPickerRouter get() {
    MvpdPickerRouter instance = newMvpdPickerRouter();
    // The activity comes from the provider at creation time; the router keeps that reference.
    MvpdPickerRouter_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    return instance;
  }

  public static MvpdPickerRouter_Factory create(Provider<MvpdPickerActivity> mActivityProvider) {
    return new MvpdPickerRouter_Factory(mActivityProvider);
  }

  public static MvpdPickerRouter newMvpdPickerRouter() {
    return new MvpdPickerRouter();
  }
}
