/*
 * Fills the three injectable fields of an AuthenticationActivity that are declared on its base
 * activity. create and the constructor only store the providers, so no value is resolved until
 * injectMembers runs, and each call asks every provider again. The fields belong to the base
 * class, so every assignment goes through BaseActivity_MembersInjector's static helpers rather
 * than through setters of its own.
 */
package com.brideria.nesnplayer.ui.authentication;

import androidx.fragment.app.Fragment;

import com.brideria.nesnplayer.providers.SchedulerProvider;
import com.brideria.nesnplayer.ui.common.BaseActivity_MembersInjector;
import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<StringProvider> stringProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new AuthenticationActivity_MembersInjector(
        fragmentInjectorProvider, stringProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // The three values are taken in a fixed order, fragment injector, then strings, then
    // schedulers, and each provider's get is called exactly once per injection.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
