/*
 * Injects a SplashActivity by resolving three providers: a fragment DispatchingAndroidInjector, a
 * StringProvider and a SchedulerProvider. Each value is passed to a static method of
 * BaseActivity_MembersInjector, so every field filled here is reached through that class rather
 * than through a setter of this one. The providers are stored at construction and asked for a
 * value once per injectMembers call.
 */
package com.brideria.nesnplayer.ui.splash;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the provider references only; no dependency is created until injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new SplashActivity_MembersInjector(fragmentInjectorProvider, stringProvider, schedulerProvider);
  }

  /**
   * The three writes run in a fixed order: fragment injector, then strings, then scheduler. A get
   * that throws leaves the earlier fields set and the later ones untouched on the caller's
   * instance.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
