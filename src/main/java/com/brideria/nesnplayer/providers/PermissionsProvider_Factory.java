/*
 * Builds a PermissionsProvider for the Activity returned by its provider. Every get() resolves the
 * Activity again and creates a new PermissionsProvider.
 */
package com.brideria.nesnplayer.providers;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsProvider_Factory implements Factory<PermissionsProvider> {
  private final Provider<Activity> activityProvider;

  public PermissionsProvider_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionsProvider get() {
    // Each call creates a new RxPermissions wrapper, so reuse within an activity depends on the
    // @ActivityScope binding and not on this factory.
    return new PermissionsProvider(activityProvider.get());
  }

  /**
   * Returns a new factory around the given Activity provider. Nothing is resolved yet.
   */
  public static PermissionsProvider_Factory create(Provider<Activity> activityProvider) {
    return new PermissionsProvider_Factory(activityProvider);
  }
}
